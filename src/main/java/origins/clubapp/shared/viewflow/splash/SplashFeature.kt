/*
 * Runs the splash. On Start it loads the config and, unless the splash is static, counts down the
 * sponsor seconds at the same time. The main screen opens only once both are done, whichever
 * finishes last: ConfigLoaded opens it if the countdown is already at zero, and the last Tick
 * opens it if the config is in. A forced update emits ForceUpdate instead and leaves
 * isConfigLoaded false, so no later tick opens the main screen. There are no initial inputs, so
 * nothing happens before Start.
 */
package origins.clubapp.shared.viewflow.splash

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.repositories.config.ConfigRepository

/**
 * Loads the remote config, then either asks for the update the config forces or opens the main
 * screen, after the sponsor countdown unless the splash is static.
 */
class SplashFeature(
    private val configRepository: ConfigRepository,
) : Feature<SplashState, SplashOutputEvent, SplashInput>() {

    override fun initialInputs(state: SplashState): List<SplashInput> = emptyList()

    /**
     * ForceUpdate is checked first, so it wins even when the countdown has already ended.
     */
    override fun produceEvent(state: SplashState, input: SplashInput): SplashOutputEvent? = when (input) {
        is SplashInput.Internal.ConfigLoaded -> when {
            input.config?.forceUpdate == true -> SplashOutputEvent.ForceUpdate(input.config.marketUrl)
            // Example: if the config arrives after two of three ticks, the countdown is 1, so
            // nothing opens here and the third Tick opens the main screen.
            state.isStaticSplash || state.countdown <= 0 -> SplashOutputEvent.OpenMain(state.deepLink)
            else -> null
        }
        is SplashInput.Internal.Tick -> if (state.countdown > 1) {
            // Every tick but the last only reports the countdown; the last one opens the main
            // screen if the config is in, and otherwise leaves that to ConfigLoaded.
            SplashOutputEvent.Countdown(state.countdown - 1)
        } else if (state.isConfigLoaded) {
            SplashOutputEvent.OpenMain(state.deepLink)
        } else null
        is SplashInput.Ui.Start -> if (state.isStaticSplash) null else SplashOutputEvent.Countdown(state.countdown)
    }

    override fun reduce(state: SplashState, input: SplashInput): Next2<SplashState, SplashInput> = when (input) {
        is SplashInput.Ui.Start -> {
            val started = state.copy(deepLink = input.deepLink)
            // Both commands start together, so the config loads while the countdown runs.
            if (state.isStaticSplash) next(started, LoadConfig(configRepository))
            else next(started, LoadConfig(configRepository), Countdown(state.countdown))
        }
        // A forced update stops here: the countdown no longer opens the main screen.
        is SplashInput.Internal.ConfigLoaded -> next(
            state.copy(isConfigLoaded = input.config?.forceUpdate != true),
            if (input.config?.forceUpdate == true) listOf(Countdown(0)) else emptyList()
        )
        is SplashInput.Internal.Tick -> next(state.copy(countdown = (state.countdown - 1).coerceAtLeast(0)))
    }

    /**
     * The server's config, else the stored one (e.g. offline), else null.
     */
    private class LoadConfig(private val configRepository: ConfigRepository) : GabaCmd<SplashInput>() {
        override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<SplashInput>): Job = scope.launch {
            // An error is swallowed by the empty catch. config keeps the last value collected, or
            // null if none was, and ConfigLoaded is dispatched after the flow ends in both cases.
            var config: ConfigEntity? = null
            configRepository.loadConfig().toFlow(true)
                .catch { }
                .collect { config = it.data }
            dispatcher(SplashInput.Internal.ConfigLoaded(config))
        }
    }

    /**
     * One tick a second; the same key, so Countdown(0) cancels a running one.
     */
    private class Countdown(private val seconds: Int) : GabaCmd<SplashInput>() {
        override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<SplashInput>): Job = scope.launch {
            // With 0 seconds the loop runs no iterations and the job ends at once.
            repeat(seconds) {
                delay(TICK_MILLIS)
                dispatcher(SplashInput.Internal.Tick)
            }
        }
    }

    companion object {
        /**
         * Length of the sponsor countdown; a static splash starts at 0 instead.
         */
        const val SPONSOR_SECONDS = 3
        private const val TICK_MILLIS = 1000L

        fun initialState(isStaticSplash: Boolean): SplashState =
            SplashState(isStaticSplash = isStaticSplash, countdown = if (isStaticSplash) 0 else SPONSOR_SECONDS)
    }
}

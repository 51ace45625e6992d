/*
 * Command that keeps the home structure current. Each tick of autoRefreshFlow starts a structure
 * load through the interactor, and each emission is dispatched as HomeStructureResult with the two
 * parts of the returned pair. flatMapLatest cancels a load that is still running when the next
 * tick arrives.
 */
package origins.clubapp.shared.viewflow.home.cmds

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.extensions.autoRefreshFlow
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.utils.ExactTime
import origins.clubapp.shared.log.AppLogger
import origins.clubapp.shared.viewflow.home.HomeFeature
import origins.clubapp.shared.viewflow.home.HomeInput
import origins.clubapp.shared.viewflow.home.interactors.HomeStructureInteractor

/**
 * Loads the home structure, then again every [AUTO_REFRESH_INTERVAL_IN_MILLIS] until cancelled
 * (the auto-update). Only the first load may read the cache; a failed load is reported and the
 * next tick tries again.
 */
internal class LoadHome(
    private val useCache: Boolean,
    private val logger: AppLogger,
    private val config: ConfigEntity,
    private val homeInteractor: HomeStructureInteractor,
    private val exactTime: ExactTime,
) : GabaCmd<HomeInput>() {

    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<HomeInput>): Job = scope.launch {
        // Shared across ticks and cleared on the first one, so later ticks skip the cache even
        // when useCache is true.
        var isFirst = true
        // catch sits inside the flatMapLatest lambda, so a failed load ends only that tick's inner
        // flow while the ticks keep coming.
        autoRefreshFlow(AUTO_REFRESH_INTERVAL_IN_MILLIS).flatMapLatest {
            // With useCache true, the first tick gives true and every later tick gives false; with
            // useCache false, every tick gives false.
            val cache = useCache && isFirst
            isFirst = false
            // The time is read on each tick, so each load uses the current moment rather than the
            // command's start time.
            homeInteractor.getHomeStructure(exactTime.currentTimeMillis())
                .toFlow(cache)
                .onEach { dispatcher(HomeInput.Internal.HomeStructureResult(it.data.first, it.data.second)) }
                .catch { dispatcher(HomeInput.Internal.LoadingFailed(HomeFeature.LoadingKey.HomeStructureKey, it)) }
        }.collect()
    }

    companion object {
        /**
         * In milliseconds: 30_000 is 30 seconds between ticks.
         */
        const val AUTO_REFRESH_INTERVAL_IN_MILLIS = 30_000L
    }
}

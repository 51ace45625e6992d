/*
 * Creates the splash store. Each call builds a new SplashFeature over the config repository and
 * starts it from a state set by isStaticSplash. It then wraps every input in
 * SplashUiState.provideData, ignoring the state argument.
 */
package origins.clubapp.shared.di.splash

import com.dornemex.kmm.gaba.base.store.Store

import origins.clubapp.shared.domain.repositories.config.ConfigRepository
import origins.clubapp.shared.viewflow.splash.SplashFeature
import origins.clubapp.shared.viewflow.splash.SplashOutputEvent
import origins.clubapp.shared.viewflow.splash.SplashUiState

class SplashDI(
    private val configRepository: ConfigRepository,
) {
    fun provideSplashStore(isStaticSplash: Boolean): Store<SplashUiState, SplashOutputEvent> {
        val feature = SplashFeature(
            configRepository = configRepository,
        )
        return feature.start(
            initialState = SplashFeature.initialState(isStaticSplash),
        ).toStore(
            uiMapper = { input, _ ->
                SplashUiState(
                    provideData = input,
                )
            },
        )
    }
}

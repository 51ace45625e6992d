package origins.clubapp.shared.viewflow.splash

import com.dornemex.kmm.gaba.base.store.InputConsumer

/**
 * The splash shows no state; the screen only hands its inputs over (see SplashViewModel).
 */
data class SplashUiState(
    val provideData: InputConsumer<SplashInput>,
)

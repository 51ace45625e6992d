package origins.clubapp.splash

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.shared.viewflow.splash.SplashInput
import origins.clubapp.shared.viewflow.splash.SplashOutputEvent
import origins.clubapp.shared.viewflow.splash.SplashUiState

/**
 * The splash shows no state: the screen starts the feature with the app's deep link and follows
 * its events.
 */
class SplashViewModel(
    store: Store<SplashUiState, SplashOutputEvent>,
) : Gaba3UiStateViewModel<Unit, SplashUiState, SplashOutputEvent>(store) {

    private var isStarted = false

    override fun mapUi(state: SplashUiState) = Unit

    fun start(deepLink: String?) {
        if (isStarted) return
        isStarted = true
        storeState.provideData.proceed(SplashInput.Ui.Start(deepLink))
    }
}

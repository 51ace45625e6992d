/*
 * Backs the welcome screen: its two buttons forward to the store's editAccountLater and
 * editAccountNow, and mapUi returns Unit, so the view receives no data from the state.
 */
package origins.clubapp.profile.welcome

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.shared.viewflow.profile.welcome.SignUpWelcomeFeatureOutput
import origins.clubapp.shared.viewflow.profile.welcome.SignUpWelcomeUiState

class WelcomeViewModel(
    store: Store<SignUpWelcomeUiState, SignUpWelcomeFeatureOutput>
) : Gaba3UiStateViewModel<Unit, SignUpWelcomeUiState, SignUpWelcomeFeatureOutput>(store) {

    fun editAccountLaterClicked() = storeState.editAccountLater()
    fun editAccountNowClicked() = storeState.editAccountNow()

    override fun mapUi(state: SignUpWelcomeUiState) = Unit
}

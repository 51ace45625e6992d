/*
 * Forwards the page's return URL and its cancel to the store state, and passes the state to the
 * view unchanged as its UI model.
 */
package origins.clubapp.profile.signinweb

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.shared.viewflow.profile.signweb.SignWebFeatureOutput
import origins.clubapp.shared.viewflow.profile.signweb.SignWebUiState

/**
 * The web sign-in screen over the manager's store, which outlives the screen.
 */
class SignWebViewModel(
    store: Store<SignWebUiState, SignWebFeatureOutput>
) : Gaba3UiStateViewModel<SignWebUiState, SignWebUiState, SignWebFeatureOutput>(store) {

    fun processResponse(url: String) = storeState.processResponse(url)

    fun cancel() = storeState.cancel()

    override fun mapUi(state: SignWebUiState) = state

    /**
     * Runs none of the base class's clearing, so leaving the screen leaves the manager's store as
     * it is.
     */
    override fun onCleared() = Unit
}

/*
 * Passes the sign-in store's state to the screen unchanged and lets the web view client read that
 * state through CfMontrealProfileable. Each property reads state.value when called, so the client
 * sees the latest store state rather than a snapshot taken at creation.
 */
package origins.clubapp.profile.cfmontreal.signin

import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.profile.cfmontreal.util.CfMontrealProfileable
import origins.clubapp.shared.viewflow.profile.cfmontreal.signin.CfMontrealSignInFeatureOutput
import origins.clubapp.shared.viewflow.profile.cfmontreal.signin.CfMontrealSignInUiState

class CfMontrealSignInViewModel(
    store: Store<CfMontrealSignInUiState, CfMontrealSignInFeatureOutput>
) : Gaba3UiStateViewModel<CfMontrealSignInUiState, CfMontrealSignInUiState, CfMontrealSignInFeatureOutput>(
        store
    ),
    CfMontrealProfileable {
    override fun mapUi(state: CfMontrealSignInUiState) = state

    override val portalUrl: String
        get() = state.value.portalUrl
    override val cookieTokenName: String
        get() = state.value.cookieTokenName
    override val loginReturnUrl: String
        get() = state.value.returnUrl

    /**
     * Delegates to the function carried by the current state, so what the token triggers depends
     * on that state.
     */
    override fun getProfileInfo(token: String) {
        state.value.getProfileInfo(token)
    }
}

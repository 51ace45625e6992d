/*
 * Serves CfMontrealProfileable from the store. Each property reads the state's current value on
 * every access, so the web view client sees the latest URLs and cookie name. A token is handed to
 * the state's getProfileInfo. The store emits no events.
 */
package origins.clubapp.profile.cfmontreal.account

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.profile.cfmontreal.util.CfMontrealProfileable
import origins.clubapp.shared.viewflow.profile.cfmontreal.account.CfMontrealAccountUiState

class CfMontrealAccountViewModel(
    store: Store<CfMontrealAccountUiState, Unit>
) : Gaba3UiStateViewModel<CfMontrealAccountUiState, CfMontrealAccountUiState, Unit>(store), CfMontrealProfileable {

    override fun mapUi(state: CfMontrealAccountUiState) = state

    override val portalUrl: String get() = state.value.portalUrl
    override val cookieTokenName: String get() = state.value.cookieTokenName
    override val loginReturnUrl: String get() = state.value.returnUrl

    override fun getProfileInfo(token: String) = state.value.getProfileInfo(token)
}

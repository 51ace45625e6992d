/*
 * Forwards the four account actions to functions on the store's current state and passes that
 * state to the screen unchanged. deleteClicked comes from the delete button, and deleteConfirmed
 * from the fragment's delete dialog.
 */
package origins.clubapp.profile.account

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.shared.viewflow.profile.account.AccountFeatureOutput
import origins.clubapp.shared.viewflow.profile.account.AccountItem
import origins.clubapp.shared.viewflow.profile.account.AccountUiState

class AccountViewModel(
    store: Store<AccountUiState, AccountFeatureOutput>
) : Gaba3UiStateViewModel<AccountUiState, AccountUiState, AccountFeatureOutput>(store) {

    fun itemClicked(item: AccountItem) = storeState.itemTap(item)
    fun logoutClicked() = storeState.logout()
    fun deleteClicked() = storeState.delete()
    fun deleteConfirmed() = storeState.deleteConfirmed()

    override fun mapUi(state: AccountUiState) = state
}

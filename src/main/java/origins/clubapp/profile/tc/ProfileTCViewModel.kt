/*
 * Exposes the TC store state to the view unchanged; the store's output type is Unit.
 */
package origins.clubapp.profile.tc

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.shared.viewflow.profile.tc.TCUiState

class ProfileTCViewModel(
    store: Store<TCUiState, Unit>
) : Gaba3UiStateViewModel<TCUiState, TCUiState, Unit>(store) {
    override fun mapUi(state: TCUiState) = state
}

/*
 * Passes the more-link click to storeState.openMoreLink() and maps every state to Unit, so the
 * screen draws nothing from state.
 */
package origins.clubapp.profile.myprofile.card

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.shared.viewflow.profile.idcard.IdCardOutputEvent
import origins.clubapp.shared.viewflow.profile.idcard.models.IdCardUiState

class IdCardViewModel(
    store: Store<IdCardUiState, IdCardOutputEvent>
) : Gaba3UiStateViewModel<Unit, IdCardUiState, IdCardOutputEvent>(store) {

    fun moreClicked() = storeState.openMoreLink()

    override fun mapUi(state: IdCardUiState) = Unit
}

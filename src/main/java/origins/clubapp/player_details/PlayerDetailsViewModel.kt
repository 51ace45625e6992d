/*
 * Passes the store's state to the screen unchanged and turns each user action into a call on the
 * current state's own function.
 */
package origins.clubapp.player_details

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.shared.viewflow.player_details.PlayerDetailsOutputEvent
import origins.clubapp.shared.viewflow.player_details.PlayerDetailsUiState
import origins.clubapp.shared.viewflow.player_details.models.PlayerDetailsTab

class PlayerDetailsViewModel(
    store: Store<PlayerDetailsUiState, PlayerDetailsOutputEvent>,
) : Gaba3UiStateViewModel<PlayerDetailsUiState, PlayerDetailsUiState, PlayerDetailsOutputEvent>(store) {

    override fun mapUi(state: PlayerDetailsUiState): PlayerDetailsUiState = state

    /**
     * Each forward reads state.value at tap time, so it acts on the latest state, not on one
     * captured earlier.
     */
    fun refresh() = store.state.value.refresh()

    fun selectTab(tab: PlayerDetailsTab) = store.state.value.selectTab(tab)

    fun buyJersey() = store.state.value.buyJersey()

    fun openInstagram() = store.state.value.openInstagram()
}

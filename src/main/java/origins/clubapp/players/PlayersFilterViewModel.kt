/*
 * Turns the shared players-list state into picker rows for the filter chooser. Each PlayerFilterUi
 * is wrapped in a PlayerPickerUi, whose label and check mark come from that filter, and then in a
 * PickerCell whose tap calls selectFilter. hideFilter forwards to the store's current state.
 */
package origins.clubapp.players

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.fragments.picker.PickerCell
import com.galvimex.coreui.fragments.picker.PickerItemUi
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.players_list.PlayersListOutputEvent
import origins.clubapp.shared.viewflow.players_list.PlayersListUiState
import origins.clubapp.shared.viewflow.players_list.models.PlayerFilterUi

class PlayersFilterViewModel(
    store: Store<PlayersListUiState, PlayersListOutputEvent>
) : Gaba3UiStateViewModel<PlayersFilterViewModel.PlayersListState, PlayersListUiState, PlayersListOutputEvent>(store) {

    override fun mapUi(state: PlayersListUiState): PlayersListState {
        return PlayersListState(
            scene = state.scene,
            cells = state.filter.map { PlayerPickerUi(it) }.map { item ->
                PickerCell(item) {
                    // The cast holds because every PickerCell in this list is built from a
                    // PlayerPickerUi just above.
                    val playerFilter = (it.item as PlayerPickerUi).playerFilter
                    // The call goes to the state passed into this mapUi call, not to
                    // store.state.value, so a tap acts on the state the list was rendered from.
                    state.selectFilter(playerFilter)
                }
            }
        )
    }

    fun hideFilter() {
        store.state.value.hideFilter()
    }

    override fun onCleared() {}

    private class PlayerPickerUi(
        val playerFilter: PlayerFilterUi
    ) : PickerItemUi {
        /**
         * Text and selection are copied once, so a change only shows after the next mapUi pass.
         */
        override val text: LabelClubApp = playerFilter.title
        override val isSelected: Boolean = playerFilter.isSelected
    }

    data class PlayersListState(
        val scene: Scene,
        val cells: List<Cell<*>>
    )
}

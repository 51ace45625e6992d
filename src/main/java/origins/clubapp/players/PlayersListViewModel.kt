/*
 * Maps the shared players-list state to PlayerCells, plus the scene and selected filter that
 * PlayersFragment renders. refresh, openFilter and player taps are forwarded to the store's
 * current state. onStart also calls refresh, so each start reloads the list.
 */
package origins.clubapp.players

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.players.cells.PlayerCell
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.viewmodel.LifecycleViewModel
import origins.clubapp.shared.viewflow.players_list.PlayersListOutputEvent
import origins.clubapp.shared.viewflow.players_list.PlayersListUiState
import origins.clubapp.shared.viewflow.players_list.models.PlayerFilterUi
import origins.clubapp.shared.viewflow.players_list.models.PlayerUi

class PlayersListViewModel(store: Store<PlayersListUiState, PlayersListOutputEvent>) :
    Gaba3UiStateViewModel<PlayersListViewModel.PlayerListStateUi, PlayersListUiState, PlayersListOutputEvent>(store),
    LifecycleViewModel {

    fun refresh() {
        // The store's state is read when the call is made, not taken from the last mapped
        // snapshot.
        store.state.value.refresh()
    }

    override fun onStart() {
        refresh()
    }

    private fun playerClick(player: PlayerUi) {
        store.state.value.playerClick(player)
    }

    fun openFilter() {
        store.state.value.openFilter()
    }

    override fun mapUi(state: PlayersListUiState): PlayerListStateUi {
        return PlayerListStateUi(
            cells = state.items.map { item ->
                PlayerCell(item) {
                    // The tapped cell's PlayerUi goes to playerClick, which uses the store's
                    // current state rather than the state this list was mapped from.
                    playerClick(it.item)
                }
            },
            scene = state.scene,
            selectedFilter = state.selectedFilter
        )
    }

    override fun onCleared() {}

    /**
     * selectedFilter is null when no filter is chosen. The fragment then shows no label and
     * compares null against its last filter.
     */
    data class PlayerListStateUi(
        val scene: Scene,
        val cells: List<Cell<*>>,
        val selectedFilter: PlayerFilterUi?
    )
}

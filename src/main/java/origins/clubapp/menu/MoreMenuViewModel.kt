/*
 * Maps the shared store's more-menu state to the fragment's state. Scene and title pass through
 * unchanged. Each item becomes a MoreMenuItemCell whose tap calls itemClick on the store with the
 * item's id.
 */
package origins.clubapp.menu

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.menu.cells.MoreMenuItemCell
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.moremenu.MoreMenuOutputEvent
import origins.clubapp.shared.viewflow.moremenu.MoreMenuUiState

class MoreMenuViewModel(
    store: Store<MoreMenuUiState, MoreMenuOutputEvent>,
) : Gaba3UiStateViewModel<MoreMenuViewModel.MoreMenuStateUi, MoreMenuUiState, MoreMenuOutputEvent>(store) {

    data class MoreMenuStateUi(
        val scene: Scene,
        val title: LabelClubApp,
        val cells: List<Cell<*>>,
    )

    /**
     * Called for each store state, so cells are rebuilt every time; they keep stable ids because
     * each one takes its item's id.
     */
    override fun mapUi(state: MoreMenuUiState): MoreMenuStateUi = MoreMenuStateUi(
        scene = state.scene,
        title = state.title,
        cells = state.items.map { item -> MoreMenuItemCell(item) { storeState.itemClick(it.id) } },
    )
}

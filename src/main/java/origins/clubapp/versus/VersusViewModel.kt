/*
 * Maps the store's head-to-head state to a scene and a list of cells, choosing one cell type per
 * item, and reloads on start only while the scene is still initial.
 */
package origins.clubapp.versus

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.viewmodel.LifecycleViewModel
import origins.clubapp.shared.viewflow.versus.VersusUiState
import origins.clubapp.shared.viewflow.versus.models.VersusItemUi
import origins.clubapp.versus.cells.VersusInfoCell
import origins.clubapp.versus.cells.VersusMatchCell
import origins.clubapp.versus.cells.VersusTitleCell

/**
 * The head-to-head tab; it loads when the tab first starts.
 */
class VersusViewModel(
    store: Store<VersusUiState, Unit>,
) : Gaba3UiStateViewModel<VersusViewModel.VersusStateUi, VersusUiState, Unit>(store), LifecycleViewModel {

    override fun mapUi(state: VersusUiState) = VersusStateUi(
        scene = state.scene,
        cells = state.items.map {
            // Used as an expression without an else branch, this when compiles only because it
            // covers every VersusItemUi subtype; a new subtype needs its own cell here.
            when (it) {
                is VersusItemUi.Info -> VersusInfoCell(it)
                is VersusItemUi.Title -> VersusTitleCell(it)
                is VersusItemUi.Match -> VersusMatchCell(it)
            }
        }
    )

    override fun onStart() {
        // Checking isInitial keeps a return to the tab from reloading data that was already
        // requested.
        if (store.state.value.scene.isInitial) refresh()
    }

    fun refresh() = store.state.value.refresh()

    data class VersusStateUi(val scene: Scene, val cells: List<Cell<*>>)
}

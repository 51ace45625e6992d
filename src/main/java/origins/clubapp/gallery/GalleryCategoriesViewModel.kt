/*
 * Maps the shared gallery category list state to one GalleryCategoryCell per category, all sharing
 * one spacing decoration. Category clicks and album clicks in a cell go back to the handlers of
 * the state it was built from. refresh goes straight to the store state.
 */
package origins.clubapp.gallery

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.galvimex.coreui.utils.ResourceProvider
import origins.clubapp.gallery.cells.GalleryCategoryCell
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.gallery.categorylist.GalleryCategoryListOutputEvent
import origins.clubapp.shared.viewflow.gallery.categorylist.GalleryCategoryListUiState

class GalleryCategoriesViewModel(
    store: Store<GalleryCategoryListUiState, GalleryCategoryListOutputEvent>,
    rp: ResourceProvider,
) : Gaba3UiStateViewModel<GalleryCategoriesViewModel.GalleryCategoriesStateUi, GalleryCategoryListUiState, GalleryCategoryListOutputEvent>(store) {

    data class GalleryCategoriesStateUi(val scene: Scene, val cells: List<Cell<*>>)

    /**
     * Built once from dp values converted through the resource provider: 16 dp for the first,
     * third and fourth arguments and 0 for the second.
     */
    private val decoration = SpaceItemDecoration<Cell<*>>(
        rp.dpToPx(16f).toInt(), 0, rp.dpToPx(16f).toInt(), rp.dpToPx(16f).toInt()
    )

    fun refresh() = storeState.refresh()

    override fun mapUi(state: GalleryCategoryListUiState) = GalleryCategoriesStateUi(
        scene = state.scene,
        cells = state.categories.map { category ->
            GalleryCategoryCell(category, decoration, { state.categoryClick(it.item) }, state::albumClick)
        },
    )
}

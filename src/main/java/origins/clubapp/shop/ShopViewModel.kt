/*
 * Maps the shop store's UI state to the fragment's scene, filter label and one grid cell per item.
 * A cell's click goes back to the store through itemClick.
 */
package origins.clubapp.shop

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.galvimex.coreui.utils.ResourceProvider
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.shop.ShopOutputEvent
import origins.clubapp.shared.viewflow.shop.ShopUiState
import origins.clubapp.shop.cells.ShopItemCell

/**
 * The shop items two by row, under the chosen category. The store is the shop scope's, closed
 * with it.
 */
class ShopViewModel(
    store: Store<ShopUiState, ShopOutputEvent>,
    rp: ResourceProvider,
) : Gaba3UiStateViewModel<ShopViewModel.ShopStateUi, ShopUiState, ShopOutputEvent>(store) {

    data class ShopStateUi(val scene: Scene, val filterTitle: LabelClubApp, val cells: List<Cell<*>>)

    /**
     * A single decoration with 8dp on all four sides, built once and shared by every cell.
     */
    private val decoration = SpaceItemDecoration<Cell<*>>(
        rp.dpToPx(8f).toInt(), rp.dpToPx(8f).toInt(), rp.dpToPx(8f).toInt(), rp.dpToPx(8f).toInt()
    )

    fun refresh() = storeState.refresh()

    fun filterClick() = storeState.filterClick()

    override fun mapUi(state: ShopUiState) = ShopStateUi(
        scene = state.scene,
        filterTitle = state.filterTitle,
        cells = state.items.map { item -> ShopItemCell(item, decoration) { state.itemClick(it.item) } },
    )

    /**
     * Left empty: the store belongs to the Koin scope and is cancelled when that scope closes.
     */
    override fun onCleared() {}
}

/*
 * Turns the shop store's filters into picker rows for the category dialog. Tapping a row sends
 * that filter to the store's selectFilter, and hideFilter asks the store to close the picker.
 */
package origins.clubapp.shop.filter

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.fragments.picker.PickerCell
import com.galvimex.coreui.fragments.picker.PickerItemUi
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.shop.ShopOutputEvent
import origins.clubapp.shared.viewflow.shop.ShopUiState
import origins.clubapp.shared.viewflow.shop.model.ShopFilterUi

/**
 * The shop categories as picker rows, over the shop screen's store.
 */
class ShopFilterViewModel(
    store: Store<ShopUiState, ShopOutputEvent>,
) : Gaba3UiStateViewModel<List<Cell<*>>, ShopUiState, ShopOutputEvent>(store) {

    /**
     * Fits a ShopFilterUi to the picker's item type, taking text and selection from the filter.
     */
    private data class FilterItem(val filter: ShopFilterUi) : PickerItemUi {
        override val text: LabelClubApp get() = filter.title
        override val isSelected: Boolean get() = filter.isSelected
    }

    /**
     * The cast holds because every row built here wraps a FilterItem.
     */
    override fun mapUi(state: ShopUiState): List<Cell<*>> =
        state.filters.map { filter -> PickerCell(FilterItem(filter)) { state.selectFilter((it.item as FilterItem).filter) } }

    fun hideFilter() = storeState.hideFilter()

    /**
     * Left empty: the shared store is cancelled with the Koin scope, not by this view model.
     */
    override fun onCleared() {}
}

/*
 * Turns the order store's state into one picker cell per order, keeping the state's order; the
 * generic picker reads each row's title and selected flag through OrderItem.
 */
package origins.clubapp.gallery.order

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.fragments.picker.PickerCell
import com.galvimex.coreui.fragments.picker.PickerItemUi
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.gallery.models.GalleryContentOrderUi
import origins.clubapp.shared.viewflow.gallery.order.GalleryContentOrderUiState

/**
 * The album orders as picker rows; choosing one saves it, then the store's event closes the picker.
 */
class GalleryContentOrderViewModel(
    store: Store<GalleryContentOrderUiState, Unit>,
) : Gaba3UiStateViewModel<List<Cell<*>>, GalleryContentOrderUiState, Unit>(store) {

    /**
     * Adapts an order to PickerItemUi without copying its fields; as a data class, two wrappers of
     * equal orders compare equal.
     */
    private data class OrderItem(val order: GalleryContentOrderUi) : PickerItemUi {
        override val text: LabelClubApp get() = order.title
        override val isSelected: Boolean get() = order.isSelected
    }

    /**
     * Cells are rebuilt from each new state, and a tap calls select on the state it was built
     * from; the cast holds because every PickerCell here wraps an OrderItem.
     */
    override fun mapUi(state: GalleryContentOrderUiState): List<Cell<*>> =
        state.orders.map { order -> PickerCell(OrderItem(order)) { state.select((it.item as OrderItem).order) } }
}

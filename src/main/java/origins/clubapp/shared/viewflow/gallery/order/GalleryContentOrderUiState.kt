/*
 * Gives the picker UI the mapped orders and a way to send a selection back to the feature.
 */
package origins.clubapp.shared.viewflow.gallery.order

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.gallery.models.GalleryContentOrderUi

data class GalleryContentOrderUiState(
    val orders: List<GalleryContentOrderUi>,
    val input: InputConsumer<GalleryContentOrderInput>,
) {
    /**
     * Sends only the order value; the title and style of the UI item play no part in the
     * selection.
     */
    fun select(order: GalleryContentOrderUi) = input.proceed(GalleryContentOrderInput.Select(order.order))
}

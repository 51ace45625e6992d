package origins.clubapp.shared.viewflow.gallery.order

import origins.clubapp.shared.domain.models.media.gallery.GalleryContentOrder

/**
 * The orders offered, each with whether it is the one chosen.
 */
data class GalleryContentOrderState(
    val orders: List<GalleryContentOrderItem> = GalleryContentOrder.entries.map { GalleryContentOrderItem(it, false) },
)

data class GalleryContentOrderItem(
    val order: GalleryContentOrder,
    val isSelected: Boolean,
)

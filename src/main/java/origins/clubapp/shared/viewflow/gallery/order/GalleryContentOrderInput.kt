/*
 * The two inputs of the order picker: a user selection carrying the chosen order, and the start-up
 * load of the saved order.
 */
package origins.clubapp.shared.viewflow.gallery.order

import origins.clubapp.shared.domain.models.media.gallery.GalleryContentOrder

sealed class GalleryContentOrderInput {
    data class Select(val order: GalleryContentOrder) : GalleryContentOrderInput()
    object LoadCurrent : GalleryContentOrderInput()
}

/*
 * Inputs of the paged album list. Ui inputs come from the screen. Internal inputs wrap
 * pagination-library inputs, carry the category name and follow changes of the content order.
 */
package origins.clubapp.shared.viewflow.gallery.albumlist

import com.dornemex.kmm.gaba.pagination.PaginationInput
import origins.clubapp.shared.domain.models.media.gallery.GalleryContentOrder

sealed class GalleryAlbumListInput {
    sealed class Ui : GalleryAlbumListInput() {
        object LoadMore : Ui()
        object Refresh : Ui()
        object OrderClick : Ui()
        data class AlbumClick(val albumId: String) : Ui()
    }

    sealed class Internal : GalleryAlbumListInput() {
        /**
         * Lets pagination-library inputs travel through this feature's own input type.
         */
        data class PaginationInputWrapper(val input: PaginationInput) : Internal()

        /**
         * Sent by the page load along with the pages, hence a pagination input too.
         */
        data class CategoryNameLoaded(val name: String) : Internal(), PaginationInput
        object ObserveContentOrder : Internal()
        data class ContentOrderChanged(val order: GalleryContentOrder) : Internal()
    }
}

package origins.clubapp.shared.viewflow.gallery.albumlist

import com.dornemex.kmm.gaba.pagination.PaginationReducer
import com.dornemex.kmm.gaba.pagination.PaginationState
import origins.clubapp.shared.domain.models.media.gallery.GalleryContentOrder
import origins.clubapp.shared.domain.models.media.gallery.GalleryEntity

/**
 * The albums of one category in the chosen [order], paged by cursor. [categoryName] is taken from
 * the loaded albums.
 */
data class GalleryAlbumListState(
    val categoryId: String,
    val order: GalleryContentOrder,
    val categoryName: String? = null,
    val albumsPagination: PaginationState<GalleryEntity, Page> = PaginationReducer.initialState(Page("")),
) {
    /**
     * A page is asked by its cursor; a null cursor means there is no further page.
     */
    data class Page(val cursor: String?) {
        val page: String get() = cursor.orEmpty()
        val hasMore: Boolean get() = cursor != null
    }
}

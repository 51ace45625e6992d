/*
 * Turns the album list state into the UI state for that screen. Each loaded album goes through the
 * album mapper and the current order through the order mapper. The scene and category name are
 * copied as they are, and the input consumer is passed along so the UI can send inputs back.
 */
package origins.clubapp.shared.viewflow.gallery.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.gallery.albumlist.GalleryAlbumListInput
import origins.clubapp.shared.viewflow.gallery.albumlist.GalleryAlbumListState
import origins.clubapp.shared.viewflow.gallery.albumlist.GalleryAlbumListUiState
import origins.clubapp.shared.viewflow.gallery.order.GalleryContentOrderItem

class GalleryAlbumListUiMapper(
    private val albumUiMapper: AlbumUiMapper,
    private val orderMapper: GalleryContentOrderUiMapper,
) {
    /**
     * The order is wrapped as selected and mapped as vertical, so it takes the section-link style
     * whatever its selection.
     */
    fun mapFrom(input: GalleryAlbumListState, inputConsumer: InputConsumer<GalleryAlbumListInput>) = GalleryAlbumListUiState(
        scene = input.albumsPagination.scene,
        categoryName = input.categoryName,
        order = orderMapper.mapFrom(GalleryContentOrderItem(input.order, true), isVertical = true),
        albums = input.albumsPagination.data.map { albumUiMapper.mapFrom(it) },
        inputConsumer = inputConsumer,
    )
}

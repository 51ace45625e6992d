/*
 * Screen state for the paged album list. Its methods forward refresh, load-more, order and album
 * taps to the store as Ui inputs.
 */
package origins.clubapp.shared.viewflow.gallery.albumlist

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.kmm.gaba.pagination.GabaPaginationScene
import origins.clubapp.shared.viewflow.gallery.models.AlbumUi
import origins.clubapp.shared.viewflow.gallery.models.GalleryContentOrderUi

data class GalleryAlbumListUiState(
    val scene: GabaPaginationScene,
    val categoryName: String?,
    val order: GalleryContentOrderUi,
    val albums: List<AlbumUi>,
    val inputConsumer: InputConsumer<GalleryAlbumListInput>,
) {
    fun refresh() = inputConsumer.proceed(GalleryAlbumListInput.Ui.Refresh)

    fun loadMore() = inputConsumer.proceed(GalleryAlbumListInput.Ui.LoadMore)

    fun orderClick() = inputConsumer.proceed(GalleryAlbumListInput.Ui.OrderClick)

    /**
     * Only the album's id is sent; the rest of the AlbumUi stays with the screen.
     */
    fun albumClick(album: AlbumUi) = inputConsumer.proceed(GalleryAlbumListInput.Ui.AlbumClick(album.id))
}

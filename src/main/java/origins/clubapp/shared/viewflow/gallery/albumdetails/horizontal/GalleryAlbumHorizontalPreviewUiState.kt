/*
 * Screen state for the album pager. Its methods forward screen actions to the store as Ui inputs,
 * naming each photo by its URL.
 */
package origins.clubapp.shared.viewflow.gallery.albumdetails.horizontal

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.gallery.models.AlbumHorizontalUi
import origins.clubapp.shared.viewflow.gallery.models.PhotoUi

/**
 * [initialIndex] is the photo the pager opens at.
 */
data class GalleryAlbumHorizontalPreviewUiState(
    val scene: Scene,
    val album: AlbumHorizontalUi?,
    val initialIndex: Int,
    val inputConsumer: InputConsumer<GalleryAlbumHorizontalPreviewInput>,
) {
    /**
     * Sends LoadContent again; the feature also sends it once at start.
     */
    fun refresh() = inputConsumer.proceed(GalleryAlbumHorizontalPreviewInput.Ui.LoadContent)

    fun photoClick(photo: PhotoUi) = inputConsumer.proceed(GalleryAlbumHorizontalPreviewInput.Ui.PhotoClick(photo.url))

    fun sharePhoto(photo: PhotoUi) = inputConsumer.proceed(GalleryAlbumHorizontalPreviewInput.Ui.SharePhoto(photo.url))
}

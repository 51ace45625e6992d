/*
 * Screen state for the album mosaic; it forwards refresh and photo taps to the store.
 */
package origins.clubapp.shared.viewflow.gallery.albumdetails.vertical

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.gallery.models.AlbumVerticalUi
import origins.clubapp.shared.viewflow.gallery.models.PhotoUi

data class GalleryAlbumVerticalPreviewUiState(
    val scene: Scene,
    val album: AlbumVerticalUi?,
    val inputConsumer: InputConsumer<GalleryAlbumVerticalPreviewInput>,
) {
    /**
     * Nothing loads until this is called, because the feature sends no input at start.
     */
    fun refresh() = inputConsumer.proceed(GalleryAlbumVerticalPreviewInput.Ui.Refresh)

    fun photoClick(photo: PhotoUi) = inputConsumer.proceed(GalleryAlbumVerticalPreviewInput.Ui.PhotoClick(photo.url))
}

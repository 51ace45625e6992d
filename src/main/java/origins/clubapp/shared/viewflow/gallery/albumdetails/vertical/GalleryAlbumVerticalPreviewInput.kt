/*
 * Inputs of the album mosaic screen. Ui inputs come from the screen and are reported to analytics;
 * Internal inputs carry the album load's outcome.
 */
package origins.clubapp.shared.viewflow.gallery.albumdetails.vertical

import origins.clubapp.shared.domain.models.media.gallery.GalleryEntity

sealed class GalleryAlbumVerticalPreviewInput {
    sealed class Ui : GalleryAlbumVerticalPreviewInput() {
        object Refresh : Ui()
        data class PhotoClick(val url: String) : Ui()
    }

    sealed class Internal : GalleryAlbumVerticalPreviewInput() {
        data class NewContent(val album: GalleryEntity) : Internal()
        data class LoadingFailed(val throwable: Throwable) : Internal()
    }
}

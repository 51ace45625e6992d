/*
 * Inputs of the photo-by-photo album screen. Ui inputs come from the screen and are reported to
 * analytics; Internal inputs carry the result of the album load.
 */
package origins.clubapp.shared.viewflow.gallery.albumdetails.horizontal

import origins.clubapp.shared.domain.models.media.gallery.GalleryEntity

sealed class GalleryAlbumHorizontalPreviewInput {
    sealed class Ui : GalleryAlbumHorizontalPreviewInput() {
        object LoadContent : Ui()
        data class PhotoClick(val url: String) : Ui()
        data class SharePhoto(val url: String) : Ui()
    }

    sealed class Internal : GalleryAlbumHorizontalPreviewInput() {
        data class NewContent(val album: GalleryEntity) : Internal()
        data class LoadingFailed(val throwable: Throwable) : Internal()
    }
}

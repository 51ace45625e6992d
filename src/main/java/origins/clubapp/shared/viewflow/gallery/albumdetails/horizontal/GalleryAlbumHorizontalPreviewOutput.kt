/*
 * Requests to the host: open a photo by its URL, or share a photo found in the loaded album.
 */
package origins.clubapp.shared.viewflow.gallery.albumdetails.horizontal

import origins.clubapp.shared.domain.models.media.gallery.PhotoEntity

sealed class GalleryAlbumHorizontalPreviewOutput {
    data class OpenPhoto(val url: String) : GalleryAlbumHorizontalPreviewOutput()
    data class SharePhoto(val photo: PhotoEntity) : GalleryAlbumHorizontalPreviewOutput()
}

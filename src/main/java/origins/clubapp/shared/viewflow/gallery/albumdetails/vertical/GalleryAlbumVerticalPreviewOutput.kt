/*
 * The single request to the host: open the album's pager at a photo.
 */
package origins.clubapp.shared.viewflow.gallery.albumdetails.vertical

sealed class GalleryAlbumVerticalPreviewOutput {
    data class OpenPhoto(val albumId: String, val photoUrl: String) : GalleryAlbumVerticalPreviewOutput()
}

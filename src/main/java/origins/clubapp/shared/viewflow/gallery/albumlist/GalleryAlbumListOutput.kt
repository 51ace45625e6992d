/*
 * Requests to the host: open an album, or show the order picker.
 */
package origins.clubapp.shared.viewflow.gallery.albumlist

sealed class GalleryAlbumListOutput {
    data class OpenAlbum(val albumId: String, val categoryName: String?) : GalleryAlbumListOutput()
    object OpenOrderPicker : GalleryAlbumListOutput()
}

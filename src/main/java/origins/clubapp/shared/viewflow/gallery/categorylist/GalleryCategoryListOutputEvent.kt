/*
 * Requests to the host: open a category with its name, open an album, or scroll to the top.
 */
package origins.clubapp.shared.viewflow.gallery.categorylist

sealed class GalleryCategoryListOutputEvent {
    data class OpenCategory(val categoryId: String, val categoryName: String) : GalleryCategoryListOutputEvent()
    data class OpenAlbum(val albumId: String) : GalleryCategoryListOutputEvent()
    object ScrollToTop : GalleryCategoryListOutputEvent()
}

/*
 * Picks the analytics event for a pager tap by looking up the tapped photo in the loaded album.
 */
package origins.clubapp.shared.viewflow.gallery.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.gallery.albumdetails.horizontal.GalleryAlbumHorizontalPreviewInput
import origins.clubapp.shared.viewflow.gallery.albumdetails.horizontal.GalleryAlbumHorizontalPreviewState

class GalleryAlbumHorizontalPreviewAnalyticsMapper {
    fun mapFrom(input: GalleryAlbumHorizontalPreviewInput.Ui, state: GalleryAlbumHorizontalPreviewState): AnalyticsEvent? {
        // Matches by URL. It yields null before the album loads or for an unknown URL, and then no
        // event is built.
        val photo = { url: String -> state.album?.photos?.find { it.url == url } }
        // LoadContent maps to no event.
        return when (input) {
            is GalleryAlbumHorizontalPreviewInput.Ui.PhotoClick ->
                photo(input.url)?.let { AnalyticsEvent.News.AlbumDetailsHorizontalImage(it, state) }
            is GalleryAlbumHorizontalPreviewInput.Ui.SharePhoto ->
                photo(input.url)?.let { AnalyticsEvent.News.AlbumDetailsHorizontalImageShare(it, state) }
            else -> null
        }
    }
}

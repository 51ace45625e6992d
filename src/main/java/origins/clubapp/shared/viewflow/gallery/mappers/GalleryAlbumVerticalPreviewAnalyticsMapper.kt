/*
 * Builds the analytics event for a photo tap in the album mosaic; any other UI input gives no
 * event.
 */
package origins.clubapp.shared.viewflow.gallery.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.gallery.albumdetails.vertical.GalleryAlbumVerticalPreviewInput
import origins.clubapp.shared.viewflow.gallery.albumdetails.vertical.GalleryAlbumVerticalPreviewState

class GalleryAlbumVerticalPreviewAnalyticsMapper {
    /**
     * Gives null when the input is not a photo click, when no album is loaded, or when no photo
     * has the clicked URL. If several photos share a URL, the first one is reported.
     */
    fun mapFrom(input: GalleryAlbumVerticalPreviewInput.Ui, state: GalleryAlbumVerticalPreviewState): AnalyticsEvent? =
        (input as? GalleryAlbumVerticalPreviewInput.Ui.PhotoClick)
            ?.let { click -> state.album?.photos?.find { it.url == click.url } }
            ?.let { AnalyticsEvent.News.AlbumDetailsVerticalImage(it, state) }
}

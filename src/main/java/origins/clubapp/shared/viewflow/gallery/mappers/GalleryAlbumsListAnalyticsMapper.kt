/*
 * Chooses the analytics event for a tap on the album list: an album click, or the order control.
 */
package origins.clubapp.shared.viewflow.gallery.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.gallery.albumlist.GalleryAlbumListInput
import origins.clubapp.shared.viewflow.gallery.albumlist.GalleryAlbumListState

class GalleryAlbumsListAnalyticsMapper {
    /**
     * An album click whose id is not among the loaded albums gives no event. UI inputs other than
     * the two handled here also give null.
     */
    fun mapFrom(input: GalleryAlbumListInput.Ui, state: GalleryAlbumListState): AnalyticsEvent? = when (input) {
        is GalleryAlbumListInput.Ui.AlbumClick -> state.albumsPagination.data.find { it.id == input.albumId }
            ?.let { AnalyticsEvent.News.GalleryAlbumsAlbum(it, state) }
        GalleryAlbumListInput.Ui.OrderClick -> AnalyticsEvent.News.GalleryAlbumsOrder(state)
        else -> null
    }
}

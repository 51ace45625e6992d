package origins.clubapp.shared.analytics

import origins.clubapp.shared.domain.models.media.gallery.GalleryContentOrder
import origins.clubapp.shared.domain.models.media.gallery.GalleryEntity
import origins.clubapp.shared.domain.models.media.video.VideoDetailEntity
import origins.clubapp.shared.viewflow.gallery.albumlist.GalleryAlbumListState
import origins.clubapp.shared.viewflow.gallery.categorylist.GalleryCategoryListState
import origins.clubapp.shared.viewflow.gallery.order.GalleryContentOrderState
import origins.clubapp.shared.viewflow.news.NewsState
import origins.clubapp.shared.viewflow.news.models.NewsTab
import origins.clubapp.shared.viewflow.videos.details.VideoDetailState

/**
 * Sealed, so a `when` over these events can be exhaustive without an else branch. Adding a
 * subclass breaks compilation of every such `when` until it handles the new case.
 */
sealed class AnalyticsEvent {

    /**
     * Being sealed too, all of its cases can be matched at once with `is AnalyticsEvent.News`.
     */
    sealed class News : AnalyticsEvent() {
        /**
         * Data classes compare by every field, state included, so two events for the same album
         * are unequal when their states differ.
         */
        data class GalleryAlbumsAlbum(
            val album: GalleryEntity,
            val state: GalleryAlbumListState,
        ) : News()

        data class GalleryAlbumsNextPageLoaded(
            val state: GalleryAlbumListState,
        ) : News()

        data class GalleryAlbumsOrder(val state: GalleryAlbumListState) : News()

        data class GalleryAlbumsOrderSelected(
            val order: GalleryContentOrder,
            val state: GalleryContentOrderState,
        ) : News()

        data class GalleryCategory(
            val categoryId: String,
            val categoryName: String,
            val state: GalleryCategoryListState,
        ) : News()

        data class GalleryAlbum(
            val id: String,
            val name: String,
            val state: GalleryCategoryListState
        ) : News()

        data class TabSelected(
            val tab: NewsTab,
            val state: NewsState,
        ) : News()

        data class VideoDetailsShare(
            val video: VideoDetailEntity,
            val state: VideoDetailState,
        ) : News()

        data class VideoDetailsSimilarMore(
            val categoryId: String,
            val categoryName: String,
            val state: VideoDetailState,
        ) : News()
    }

}

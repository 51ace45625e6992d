package origins.clubapp.shared.analytics

import origins.clubapp.shared.domain.models.home.HomeMediaEntity
import origins.clubapp.shared.domain.models.media.gallery.PhotoEntity
import origins.clubapp.shared.domain.models.media.video.VideoEntity
import origins.clubapp.shared.domain.models.menu.MenuItem
import origins.clubapp.shared.viewflow.gallery.albumdetails.horizontal.GalleryAlbumHorizontalPreviewState
import origins.clubapp.shared.viewflow.moremenu.MoreMenuState

/**
 * Sealed, so an exhaustive `when` over these events must handle every subclass; adding a subclass
 * breaks such `when` expressions until they handle it.
 */
sealed class AnalyticsEvent {
    sealed class Home : AnalyticsEvent() {
        /**
         * Both fields are nullable, so this event can be sent without a known video or category.
         */
        data class Video(val video: VideoEntity?, val categoryInfo: HomeMediaEntity?) : Home()
        data class VideoCategory(val categoryInfo: HomeMediaEntity?) : Home()
    }

    sealed class IdCard : AnalyticsEvent() {
        /**
         * A payload-free singleton, so all instances are equal.
         */
        object OpenMoreLink : IdCard()
    }

    sealed class MainMenu : AnalyticsEvent() {
        data class SelectTab(val tab: MenuItem.MenuItemEntity) : MainMenu()
        data class SponsorClick(val tab: MenuItem.SponsorItemEntity) : MainMenu()
    }

    sealed class MoreMenu : AnalyticsEvent() {
        data class ItemClick(val id: String, val state: MoreMenuState) : MoreMenu()
        data class WebItemClick(val url: String, val state: MoreMenuState) : MoreMenu()
    }

    sealed class Motm : AnalyticsEvent() {
        /**
         * The score stays a String here and is never parsed or range-checked.
         */
        data class DataModified(val score: String) : Motm()
        data class DataValidated(val score: String) : Motm()
    }

    sealed class MyProfile : AnalyticsEvent() {
        object Update : MyProfile()
    }

    sealed class News : AnalyticsEvent() {
        data class AlbumDetailsHorizontalImage(val photo: PhotoEntity, val state: GalleryAlbumHorizontalPreviewState) : News()
        data class AlbumDetailsHorizontalImageShare(val photo: PhotoEntity, val state: GalleryAlbumHorizontalPreviewState) : News()
    }

}

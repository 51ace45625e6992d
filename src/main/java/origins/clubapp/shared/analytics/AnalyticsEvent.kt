package origins.clubapp.shared.analytics

import origins.clubapp.shared.domain.models.home.HomeMediaEntity
import origins.clubapp.shared.domain.models.media.article.ArticleEntity
import origins.clubapp.shared.domain.models.media.gallery.GalleryEntity
import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import origins.clubapp.shared.viewflow.axeptio.models.AxeptioResult

// Sealed base class with its ID card, account, Selnemex,
// change-password and home event variants.
sealed class AnalyticsEvent {
    sealed class Selnemex : AnalyticsEvent() {
        data class HandleAnalyticsEnabling(val result: List<AxeptioResult>) : Selnemex()
    }

    /**
     * Every payload here except Ads is nullable, so handlers must cope with a missing entity.
     */
    sealed class Home : AnalyticsEvent() {
        data class Article(val article: ArticleEntity?) : Home()
        data class HeroArticle(val article: ArticleEntity?) : Home()

        data class ArticleCategory(val categoryInfo: HomeMediaEntity?) : Home()
        data class GalleryCategory(val categoryInfo: HomeMediaEntity?) : Home()

        data class Gallery(val album: GalleryEntity?, val categoryInfo: HomeMediaEntity?) : Home()

        data class CommentsViewMore(val match: ScheduleMatchEntity?) : Home()

        data class CalendarAddToCalendar(val match: ScheduleMatchEntity?) : Home()
        data class CalendarOpenMatchCenter(val match: ScheduleMatchEntity?) : Home()
        data class CalendarBuyTickets(val match: ScheduleMatchEntity?) : Home()

        data class Ads(val url: String) : Home()
    }

    sealed class ChangePassword : AnalyticsEvent() {
        object Change : ChangePassword()
    }

    sealed class IdCard : AnalyticsEvent() {
        object OpenMoreLink : IdCard()
    }

    sealed class Account : AnalyticsEvent() {
        /**
         * Shares its name with the sibling IdCard class. Inside Account the bare name resolves to
         * this object, so refer to the other one as AnalyticsEvent.IdCard.
         */
        object IdCard : Account()
        object Profile : Account()
        object BuyJersey : Account()
        object Tickets : Account()

        /**
         * Same name clash as IdCard: AnalyticsEvent.ChangePassword.Change is a separate event from
         * this object.
         */
        object ChangePassword : Account()
        object Logout : Account()
        object Delete : Account()
    }
}

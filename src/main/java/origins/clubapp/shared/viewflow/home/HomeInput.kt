/*
 * Declares every input the home screen's flow can receive, split into two sealed branches.
 * Internal carries the outcome of a data load: either a typed result per home section or a
 * LoadingFailed tagged with a HomeFeature.LoadingKey. Ui carries user actions and three screen
 * commands. Because every level is sealed, a `when` over these types can be exhaustive, and adding
 * a case makes each such `when` fail to compile until it handles the new case.
 */
package origins.clubapp.shared.viewflow.home

import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity
import origins.clubapp.shared.data.soccer.commentary.CommentaryEntity
import origins.clubapp.shared.domain.models.home.HomeHeaderEntity
import origins.clubapp.shared.domain.models.home.HomeMatchEntity
import origins.clubapp.shared.domain.models.home.HomeResultsEntity
import origins.clubapp.shared.domain.models.home.HomeStructure
import origins.clubapp.shared.domain.models.media.article.ArticleEntity
import origins.clubapp.shared.domain.models.media.gallery.GalleryEntity
import origins.clubapp.shared.domain.models.media.video.VideoEntity
import origins.clubapp.shared.viewflow.home.model.SponsorUi
import origins.clubapp.shared.viewflow.schedule.models.MatchUI

sealed class HomeInput {
    sealed class Internal : HomeInput() {
        /**
         * The key names which load failed. The throwable is nullable, so a failure can be reported
         * without an exception attached.
         */
        data class LoadingFailed(val key: HomeFeature.LoadingKey, val t: Throwable?) : Internal()

        /**
         * homeMatch is nullable, so a structure result can arrive with no match alongside it.
         */
        data class HomeStructureResult(val structure: HomeStructure, val homeMatch: HomeMatchEntity?) : Internal()
        data class SchedulerResult(val schedule: HomeResultsEntity) : Internal()
        /**
         * Null and an empty list are distinct values here, so a receiver can tell them apart.
         */
        data class StandingsResult(val standings: List<SoccerStandingsEntity>?) : Internal()
        data class VideosResult(
            val categoryId: String?,
            val categoryName: String?,
            val videos: List<VideoEntity>?
        ) : Internal()

        /**
         * Parameter order differs from VideosResult: categoryName comes before categoryId.
         * Positional construction must follow each class's own order, or the two strings are
         * silently swapped.
         */
        data class ArticlesResult(
            val categoryName: String?,
            val categoryId: String?,
            val articles: List<ArticleEntity>?
        ) : Internal()

        /**
         * Unlike videos and articles, the gallery list is non-null, so only an empty list can mean
         * no galleries.
         */
        data class GalleriesResult(
            val sectionTitle: String?,
            val categoryId: String?,
            val galleries: List<GalleryEntity>
        ) : Internal()

        /**
         * Commentaries are paired with their matchId, so the receiver knows which match they
         * belong to.
         */
        data class CommentaryResult(val matchId: String, val commentaries: List<CommentaryEntity>) : Internal()
        data class HeaderResult(val header: List<HomeHeaderEntity>) : Internal()
    }

    sealed class Ui : HomeInput() {

        /**
         * Parameterless actions are singleton objects, so any two instances are equal. Data-class
         * actions compare by their fields, so two clicks with the same ids are equal.
         */
        sealed class Action : Ui() {
            object ProfileClick : Action()
            object StoriesPresented : Action()
            data class StoryClick(val storyId: String?, val title: String?, val url: String?) : Action()
            object StandingsClick : Action()
            data class QualifioBlockBtnClick(val id: String) : Action()
            object QualifioBlockPortal : Action()

            object PredictorBlockBtnClick : Action()
            object MotmBlockBtnClick : Action()
            data class PredictorBlockSponsorClick(val sponsor: SponsorUi) : Action()
            data class MotmBlockSponsorClick(val sponsor: SponsorUi) : Action()
            @Deprecated("Trivia removed from the app, need to remove this case")
            object TriviaBlockBtnClick : Action()
            data class HeroLiveClick(val matchId: String) : Action()
            data class HeroMatchCenterClick(val matchId: String) : Action()
            data class HeroArticleClick(val articleId: String) : Action()
            data class HeroGalleryClick(val albumId: String) : Action()
            data class HeroVideoClick(val videoId: String) : Action()
            data class AdsClick(val url: String) : Action()
            data class ArticleClick(val categoryId: String, val articleId: String) : Action()
            data class GalleryClick(val categoryId: String, val albumId: String) : Action()
            data class VideoClick(val categoryId: String, val videoId: String) : Action()
            data class ArticleCategoryClick(val categoryId: String) : Action()
            data class GalleryCategoryClick(val categoryId: String) : Action()
            data class VideoCategoryClick(val categoryId: String) : Action()
            data class CommentsViewMoreClick(val matchId: String) : Action()
            data class CalendarAddToCalendarClick(val match: MatchUI) : Action()
            /**
             * ticketsUrl may be null, so this click can be emitted for a match with no tickets
             * link.
             */
            data class CalendarBuyTicketsClick(val matchId: String, val ticketsUrl: String?) : Action()
            data class CalendarOpenMatchCenterClick(val matchId: String) : Action()

            data class HeroSponsorClick(val sponsorUrl: String?) : Action()
            data class HeroPredictorClick(val matchId: String): Action()
            data class HeroMOTMClick(val matchId: String): Action()
        }

        /**
         * These commands sit directly under Ui rather than Action, so a `when` that handles every
         * Action still has to cover them separately.
         */
        object LoadHomeStructure : Ui()

        object ScrollToTop : Ui()

        object CancelUpdatingHome : Ui()
    }
}

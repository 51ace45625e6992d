/*
 * Defines the closed set of analytics events the shared code can report. A single sealed root is
 * split by screen or feature into nested sealed groups. Each leaf is either a singleton object for
 * an action with no data, or a data class carrying the entities and screen states involved.
 * Because every level is sealed, a consumer can write an exhaustive when over the whole tree or
 * over one group, and adding a leaf breaks those matches until it is handled. Nothing here sends
 * or transforms events.
 */
package origins.clubapp.shared.analytics

import origins.clubapp.shared.data.kentico.shop.ShopEntity
import origins.clubapp.shared.domain.models.home.HomeMediaEntity
import origins.clubapp.shared.domain.models.media.article.ArticleEntity
import origins.clubapp.shared.domain.models.media.gallery.GalleryContentOrder
import origins.clubapp.shared.domain.models.media.gallery.GalleryEntity
import origins.clubapp.shared.domain.models.media.gallery.PhotoEntity
import origins.clubapp.shared.domain.models.media.video.VideoDetailEntity
import origins.clubapp.shared.domain.models.media.video.VideoEntity
import origins.clubapp.shared.domain.models.menu.MenuItem
import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import origins.clubapp.shared.viewflow.articles.ArticlesState
import origins.clubapp.shared.viewflow.articles.details.ArticleDetailState
import origins.clubapp.shared.viewflow.articles.list.ArticleListState
import origins.clubapp.shared.viewflow.axeptio.models.AxeptioResult
import origins.clubapp.shared.viewflow.gallery.albumdetails.horizontal.GalleryAlbumHorizontalPreviewState
import origins.clubapp.shared.viewflow.gallery.albumdetails.vertical.GalleryAlbumVerticalPreviewState
import origins.clubapp.shared.viewflow.gallery.albumlist.GalleryAlbumListState
import origins.clubapp.shared.viewflow.gallery.categorylist.GalleryCategoryListState
import origins.clubapp.shared.viewflow.gallery.order.GalleryContentOrderState
import origins.clubapp.shared.viewflow.lineups.LineUpsState
import origins.clubapp.shared.viewflow.matchcenter.basket.MatchCenterStateBasket
import origins.clubapp.shared.viewflow.matchcenter.basket.models.MatchCenterTabBasket
import origins.clubapp.shared.viewflow.matchcenter.soccer.MatchCenterStateSoccer
import origins.clubapp.shared.viewflow.matchcenter.soccer.models.MatchCenterTabSoccer
import origins.clubapp.shared.viewflow.moremenu.MoreMenuState
import origins.clubapp.shared.viewflow.news.NewsState
import origins.clubapp.shared.viewflow.news.models.NewsTab
import origins.clubapp.shared.viewflow.player_details.PlayerDetailsState
import origins.clubapp.shared.viewflow.player_details.models.PlayerDetailsTab
import origins.clubapp.shared.viewflow.profile.signinprompt.models.SignInPromptOrigin
import origins.clubapp.shared.viewflow.schedule.ScheduleState
import origins.clubapp.shared.viewflow.season.models.SeasonFilterType
import origins.clubapp.shared.viewflow.shop.ShopState
import origins.clubapp.shared.viewflow.shop.model.ShopFilterEntity
import origins.clubapp.shared.viewflow.videos.VideosState
import origins.clubapp.shared.viewflow.videos.details.VideoDetailState
import origins.clubapp.shared.viewflow.videos.list.VideoListState
import origins.clubapp.shared.viewflow.webseason.WebSeasonState
import origins.clubapp.shared.viewflow.webseason.models.WebSeasonTabType

/**
 * Root of the hierarchy; it has no properties, so every field an event reports lives in a leaf.
 * Matching on a nested group such as Home or News catches all of its leaves at once.
 */
sealed class AnalyticsEvent {
    sealed class Selnemex : AnalyticsEvent() {
        /**
         * Carries the whole list of AxeptioResult values in one event; an empty list still builds
         * a valid event, so a handler has to decide what no results means.
         */
        data class HandleAnalyticsEnabling(val result: List<AxeptioResult>) : Selnemex()
    }

    /**
     * Home-screen interactions. Most payloads here are nullable, so these events can be built even
     * when the tapped item's entity is absent, and each handler has to cope with null fields.
     */
    sealed class Home : AnalyticsEvent() {
        data class Article(val article: ArticleEntity?) : Home()
        /**
         * Article and HeroArticle take the same payload type; only the leaf type tells the two
         * placements apart.
         */
        data class HeroArticle(val article: ArticleEntity?) : Home()

        data class ArticleCategory(val categoryInfo: HomeMediaEntity?) : Home()
        data class GalleryCategory(val categoryInfo: HomeMediaEntity?) : Home()

        /**
         * Pairs the album with the home block's HomeMediaEntity; either can be null on its own,
         * for example an album with categoryInfo null.
         */
        data class Gallery(val album: GalleryEntity?, val categoryInfo: HomeMediaEntity?) : Home()

        data class CommentsViewMore(val match: ScheduleMatchEntity?) : Home()

        /**
         * The three calendar actions carry the same nullable match, so the leaf type alone records
         * which button was used.
         */
        data class CalendarAddToCalendar(val match: ScheduleMatchEntity?) : Home()
        data class CalendarOpenMatchCenter(val match: ScheduleMatchEntity?) : Home()
        data class CalendarBuyTickets(val match: ScheduleMatchEntity?) : Home()

        /**
         * Unlike most Home leaves, url is non-null, so a caller needs a string before it can emit
         * this event.
         */
        data class Ads(val url: String) : Home()


        /**
         * A singleton, so every emission is the same instance and carries no detail about which
         * stories were shown.
         */
        object StoriesPresented : Home()

        /**
         * Both fields are nullable and independent; data class equality compares storyId and title
         * together, so two clicks on the same story give equal values.
         */
        data class StoryClick(
            val storyId: String?,
            val title: String?
        ) : Home()

        data class HeroSponsor(val sponsorUrl: String?) : Home()

        /**
         * The fully qualified types on the Hero leaves name the same classes as the imports above,
         * so these payloads are interchangeable with those of the calendar, Video and Gallery
         * leaves.
         */
        data class HeroMatchCenter(val match: origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity?) : Home()

        data class HeroMOTM(val match: origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity?) : Home()

        data class HeroLive(val match: origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity?) : Home()

        data class HeroPredictor(val match: origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity?) : Home()

        data class HeroVideo(val video: origins.clubapp.shared.domain.models.media.video.VideoEntity?) : Home()

        data class HeroGallery(val album: origins.clubapp.shared.domain.models.media.gallery.GalleryEntity?) : Home()

        /**
         * Predictor and Motm block leaves take a non-null matchId string rather than the whole
         * match entity, and sponsor taps and button taps are separate leaf types.
         */
        data class PredictorBlockSponsor(val matchId: String) : Home()
        data class PredictorBlockBtn(val matchId: String) : Home()

        data class MotmBlockSponsor(val matchId: String) : Home()
        data class MotmBlockBtn(val matchId: String) : Home()

        object TriviaBlockBtn : Home()


        object QualifioBlockBtn : Home()
        object QualifioPortal : Home()

        /**
         * Home.Profile shares its simple name with Account.Profile, so outside their groups each
         * must be written with its prefix.
         */
        object Standings : Home()
        object Profile : Home()

        data class Video(val video: VideoEntity?, val categoryInfo: HomeMediaEntity?) : Home()
        data class VideoCategory(val categoryInfo: HomeMediaEntity?) : Home()
    }

    sealed class ChangePassword : AnalyticsEvent() {
        object Change : ChangePassword()
    }

    sealed class IdCard : AnalyticsEvent() {
        object OpenMoreLink : IdCard()
    }

    /**
     * Account leaves are singletons with no payload. Within this scope, IdCard and ChangePassword
     * resolve to these leaves rather than to the top-level groups of the same name, so code here
     * that needs the groups must write AnalyticsEvent.IdCard or AnalyticsEvent.ChangePassword.
     */
    sealed class Account : AnalyticsEvent() {
        object IdCard : Account()
        object Profile : Account()
        object BuyJersey : Account()
        object Tickets : Account()

        object ChangePassword : Account()
        object Logout : Account()
        object Delete : Account()
    }

    /**
     * Each leaf takes a non-null entity of a specific MenuItem subtype, so a selected tab and a
     * sponsor entry cannot be swapped at compile time.
     */
    sealed class MainMenu : AnalyticsEvent() {
        data class SelectTab(val tab: MenuItem.MenuItemEntity) : MainMenu()
        data class SponsorClick(val tab: MenuItem.SponsorItemEntity) : MainMenu()
    }

    sealed class MoreMenu : AnalyticsEvent() {
        /**
         * ItemClick identifies the entry by id and WebItemClick by url; both also carry
         * MoreMenuState, which as a data class property takes part in equals, hashCode and
         * toString.
         */
        data class ItemClick(val id: String, val state: MoreMenuState) : MoreMenu()
        data class WebItemClick(val url: String, val state: MoreMenuState) : MoreMenu()
    }

    sealed class Motm : AnalyticsEvent() {
        /**
         * The score is a String passed as given; DataModified and DataValidated differ only by
         * type.
         */
        data class DataModified(val score: String) : Motm()
        data class DataValidated(val score: String) : Motm()
    }

    sealed class MyProfile : AnalyticsEvent() {
        object Update : MyProfile()
    }

    /**
     * News leaves mostly pair the item acted on with the state object of its screen. Every
     * constructor property of a data class takes part in equals and toString, so two events with
     * the same item but different states are unequal, and printing an event prints the whole
     * state.
     */
    sealed class News : AnalyticsEvent() {
        data class AlbumDetailsHorizontalImage(val photo: PhotoEntity, val state: GalleryAlbumHorizontalPreviewState) : News()
        data class AlbumDetailsHorizontalImageShare(val photo: PhotoEntity, val state: GalleryAlbumHorizontalPreviewState) : News()

    // Screen: Articles


        data class ArticlesArticle(val article: ArticleEntity, val categoryId: String, val categoryName: String, val state: ArticlesState) : News()
        /**
         * ArticlesMore names the category by id and name with no article, and ArticlesArticle
         * above adds the tapped article to the same three fields.
         */
        data class ArticlesMore(val categoryId: String, val categoryName: String, val state: ArticlesState) : News()
        data class ArticlesCategoryPageLoaded(val categoryId: String, val state: ArticleListState) : News()
        /**
         * Takes a category name but no id, unlike ArticlesArticle; the page-loaded leaf above
         * carries only the id.
         */
        data class ArticlesCategoryArticle(val article: ArticleEntity, val categoryName: String, val state: ArticleListState) : News()

        // Screen: Article Details
        data class ArticleDetailsShare(val article: ArticleEntity, val state: ArticleDetailState): News()
        /**
         * The similar-article leaves share ArticleDetailState with ArticleDetailsShare above, so
         * all three detail-screen actions report the same context type.
         */
        data class ArticleDetailsSimilarArticle(val article: ArticleEntity, val categoryId: String, val categoryName: String, val state: ArticleDetailState): News()
        data class ArticleDetailsSimilarMore(val categoryId: String, val categoryName: String, val state: ArticleDetailState): News()

        // Screen: Album Details / Vertical
        data class AlbumDetailsVerticalImage(val photo: PhotoEntity, val state: GalleryAlbumVerticalPreviewState): News()



        /**
         * The album leaves all take GalleryAlbumListState; GalleryAlbumsNextPageLoaded and
         * GalleryAlbumsOrder report with that state alone.
         */
        data class GalleryAlbumsAlbum(
            val album: GalleryEntity,
            val state: GalleryAlbumListState,
        ) : News()

        data class GalleryAlbumsNextPageLoaded(
            val state: GalleryAlbumListState,
        ) : News()

        data class GalleryAlbumsOrder(val state: GalleryAlbumListState) : News()

        /**
         * Takes GalleryContentOrderState rather than the album list state, with a non-null order.
         */
        data class GalleryAlbumsOrderSelected(
            val order: GalleryContentOrder,
            val state: GalleryContentOrderState,
        ) : News()

        /**
         * Shares its simple name with Home.GalleryCategory, so a prefix is needed outside the
         * group. Like GalleryAlbum below, it takes GalleryCategoryListState, and GalleryAlbum
         * names its album by plain id and name rather than by GalleryEntity.
         */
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

        /**
         * VideosVideo and VideosMore mirror ArticlesArticle and ArticlesMore, with the same
         * category id and name fields and VideosState in place of ArticlesState.
         */
        data class VideosVideo(
            val video: VideoEntity,
            val categoryId: String,
            val categoryName: String,
            val state: VideosState,
        ) : News()

        data class VideosMore(
            val categoryId: String,
            val categoryName: String,
            val state: VideosState,
        ) : News()

        /**
         * Mirrors ArticlesCategoryArticle: a category name without an id, with VideoListState.
         */
        data class VideosCategoryVideo(
            val video: VideoEntity,
            val categoryName: String,
            val state: VideoListState,
        ) : News()

        data class VideosCategoryPageLoaded(
            val categoryId: String,
            val state: VideoListState,
        ) : News()

        /**
         * Matches ArticleDetailsSimilarArticle with VideoEntity and VideoDetailState, while
         * VideoDetailsShare above takes a VideoDetailEntity instead.
         */
        data class VideoDetailsSimilarVideo(
            val video: VideoEntity,
            val categoryId: String,
            val categoryName: String,
            val state: VideoDetailState,
        ) : News()
    }

    // Predictor
    sealed class Predictor : AnalyticsEvent() {
        /**
         * Both leaves carry the game id and each side's score as strings; a 2–1 prediction would
         * give homeScore "2" and awayScore "1".
         */
        data class DataModified(val gameId: String, val homeScore: String, val awayScore: String) : Predictor()
        data class DataValidated(val gameId: String, val homeScore: String, val awayScore: String) : Predictor()
    }

    sealed class Qualifio : AnalyticsEvent() {

        /**
         * Let us know when user opens game
         */
        data class OpenGame(val id: String) : Qualifio()

        /**
         * Let us know when user requests games from qualifio
         */
        data class RequestGames(val type: String) : Qualifio()

    }

    sealed class ResetPassword : AnalyticsEvent() {

        /**
         * Let us know when user resets password
         */
        object Reset : ResetPassword()
    }

    /**
     * Season mixes a nested sealed group with plain leaves. MatchCenterTabSelected is split by
     * sport, so matching it covers both Basket and Soccer, and an exhaustive match on Season must
     * handle either it or both of its leaves.
     */
    sealed class Season : AnalyticsEvent() {
        // match center

        sealed class MatchCenterTabSelected : Season() {
            /**
             * Each variant pairs a sport-specific tab type with that sport's match-center state,
             * so a basket tab cannot be reported with soccer state.
             */
            data class Basket(
                val tab: MatchCenterTabBasket,
                val state: MatchCenterStateBasket
            ) : MatchCenterTabSelected()

            data class Soccer(
                val tab: MatchCenterTabSoccer,
                val state: MatchCenterStateSoccer
            ) : MatchCenterTabSelected()
        }

        /**
         * teamName is a required string reported together with LineUpsState.
         */
        data class MatchCenterLineupsTabSelect(
            val teamName: String,
            val state: LineUpsState
        ) : Season()

        // player details

        data class PlayerBuyJersey(val state: PlayerDetailsState) : Season()

        /**
         * PlayerBuyJersey above and PlayerOpenInstagram carry only PlayerDetailsState, while
         * PlayerTabSelect adds the chosen tab.
         */
        data class PlayerOpenInstagram(val state: PlayerDetailsState) : Season()

        data class PlayerTabSelect(
            val tab: PlayerDetailsTab,
            val state: PlayerDetailsState
        ) : Season()

        // schedule

        data class ScheduleFilter(val state: ScheduleState) : Season()

        /**
         * filter is nullable, so a selection can be reported without a filter type; ScheduleFilter
         * above carries only the state.
         */
        data class ScheduleFilterSelected(
            val filter: SeasonFilterType?,
            val state: ScheduleState
        ) : Season()
    }

    /**
     * Shop follows the same pattern as the schedule filter, with a state-only Filter leaf, and
     * FilterSelect and ShopCategory accept null for their item.
     */
    sealed class Shop : AnalyticsEvent() {
        data class Filter(
            val state: ShopState
        ) : Shop()

        data class FilterSelect(
            val filter: ShopFilterEntity?,
            val state: ShopState
        ) : Shop()

        data class ShopCategory(
            val category: ShopEntity?,
            val state: ShopState
        ) : Shop()
    }

    /**
     * SignIn leaves are singletons. SignIn.SignUp and SignUp.SignIn each share a simple name with
     * another group, so code outside these groups needs the prefixes.
     */
    sealed class SignIn : AnalyticsEvent() {
        object Apple : SignIn()
        object Email : SignIn()
        object Facebook : SignIn()
        object ForgetMyPassword : SignIn()
        object Google : SignIn()
        object SignUp : SignIn()
    }

    /**
     * Both leaves carry SignInPromptOrigin, so the same action taken from different origins yields
     * unequal events.
     */
    sealed class SignInPrompt : AnalyticsEvent() {
        data class BackHome(val origin: SignInPromptOrigin) : SignInPrompt()
        data class SignIn(val origin: SignInPromptOrigin) : SignInPrompt()
    }

    sealed class SignUp : AnalyticsEvent() {
        object Apple : SignUp()
        object Email : SignUp()
        object Facebook : SignUp()
        object Google : SignUp()
        object OpenTC : SignUp()
        object SignIn : SignUp()
    }

    sealed class SignUpWelcome : AnalyticsEvent() {
        object EditAccountLater : SignUpWelcome()
        object EditAccountNow : SignUpWelcome()
    }

    sealed class SignWeb : AnalyticsEvent() {
        object ProcessResponse : SignWeb()
    }

    /**
     * Trivia uses singletons for the hub, rankings and results leaves, and data leaves for
     * quizzes, where quizId is required and quizName may be null.
     */
    sealed class Trivia : AnalyticsEvent() {
        object HubOpened : Trivia()
        /**
         * Counts are plain Ints stored as given; ten answers with seven right gives answersCount =
         * 10 and correctAnswersCount = 7.
         */
        data class QuizParticipated(
            val quizId: String,
            val quizName: String?,
            val answersCount: Int,
            val correctAnswersCount: Int
        ) : Trivia()
        data class QuizStarted(
            val quizId: String,
            val quizName: String?
        ) : Trivia()
        object RankingsOpened : Trivia()
        object ResultsOpened : Trivia()
    }

    sealed class WebSeason : AnalyticsEvent() {
        /**
         * Same tab-plus-state shape as News.TabSelected, using WebSeasonTabType and
         * WebSeasonState.
         */
        data class TabSelect(
            val tab: WebSeasonTabType,
            val state: WebSeasonState,
        ) : WebSeason()
    }
}

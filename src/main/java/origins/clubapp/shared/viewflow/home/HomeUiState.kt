/*
 * Exposes the home screen to the platform views as data plus methods. Each method builds exactly
 * one HomeInput and passes it to the private consumer, so views never create inputs themselves.
 * Screen lifecycle calls send plain Ui inputs, while taps send Ui.Action inputs. Arguments are
 * passed through unchanged.
 */
package origins.clubapp.shared.viewflow.home

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.ImageKMM
import com.galvimex.rooibos.Swift
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.home.model.HomeBlockScene
import origins.clubapp.shared.viewflow.home.model.HomeBlockUi
import origins.clubapp.shared.viewflow.home.model.SponsorUi
import origins.clubapp.shared.viewflow.schedule.models.MatchUI

/**
 * The home screen as shown: its blocks, the toolbar's profile icon (null: hidden), and one method
 * per screen input.
 */
@Swift
data class HomeUiState(
    val scene: Scene,
    val blocks: List<HomeBlockUi>,
    val profileIcon: ImageKMM?,
    private val actions: InputConsumer<HomeInput>,
) {
    /**
     * True when the screen does not open on a hero: the first block is no hero, or a hero with no
     * slide that is not loading.
     */
    val shouldConsiderNoHero: Boolean
        get() = (blocks.firstOrNull() as? HomeBlockUi.HomeHeader)
            ?.let { it.header.isEmpty() && it.scene != HomeBlockScene.LOADING } ?: true

    /**
     * Sends LoadHomeStructure. It takes no arguments, so what gets reloaded is decided from the
     * feature's own state.
     */
    fun refresh() = actions.proceed(HomeInput.Ui.LoadHomeStructure)
    /**
     * Sends CancelUpdatingHome, the cancel input for the repeating home structure load that
     * LoadHome runs every 30 seconds.
     */
    fun cancelAutoUpdate() = actions.proceed(HomeInput.Ui.CancelUpdatingHome)
    fun scrollToTop() = actions.proceed(HomeInput.Ui.ScrollToTop)
    fun profileClick() = actions.proceed(HomeInput.Ui.Action.ProfileClick)
    fun storiesPresented() = actions.proceed(HomeInput.Ui.Action.StoriesPresented)
    /**
     * The story id, title and URL are all nullable and forwarded as given, so a story without one
     * of them still sends the tap.
     */
    fun storyClick(storyId: String?, title: String?, url: String?) =
        actions.proceed(HomeInput.Ui.Action.StoryClick(storyId, title, url))
    fun standingsClick() = actions.proceed(HomeInput.Ui.Action.StandingsClick)
    /**
     * The quiz tap carries the quiz id; the portal tap carries no data.
     */
    fun qualifioQuiz(id: String) = actions.proceed(HomeInput.Ui.Action.QualifioBlockBtnClick(id))
    fun qualifioPortal() = actions.proceed(HomeInput.Ui.Action.QualifioBlockPortal)
    fun predictorClick() = actions.proceed(HomeInput.Ui.Action.PredictorBlockBtnClick)
    fun motmClick() = actions.proceed(HomeInput.Ui.Action.MotmBlockBtnClick)
    /**
     * Sponsor taps pass the whole SponsorUi rather than just a link, so the feature receives every
     * field of the sponsor that was shown.
     */
    fun predictorSponsorClick(sponsor: SponsorUi) =
        actions.proceed(HomeInput.Ui.Action.PredictorBlockSponsorClick(sponsor))
    fun motmSponsorClick(sponsor: SponsorUi) = actions.proceed(HomeInput.Ui.Action.MotmBlockSponsorClick(sponsor))
    /**
     * The suppression covers the deprecated trivia input; calling this method still sends that
     * input.
     */
    @Suppress("DEPRECATION")
    fun triviaClick() = actions.proceed(HomeInput.Ui.Action.TriviaBlockBtnClick)
    /**
     * Hero slide taps each carry the id of the match, article, album or video on the slide. The
     * sponsor tap carries a nullable URL, so a sponsor with no link still sends the input.
     */
    fun heroLiveClick(matchId: String) = actions.proceed(HomeInput.Ui.Action.HeroLiveClick(matchId))
    fun matchCenterClick(matchId: String) = actions.proceed(HomeInput.Ui.Action.HeroMatchCenterClick(matchId))
    fun heroArticleClick(articleId: String) = actions.proceed(HomeInput.Ui.Action.HeroArticleClick(articleId))
    fun heroGalleryClick(albumId: String) = actions.proceed(HomeInput.Ui.Action.HeroGalleryClick(albumId))
    fun heroVideoClick(videoId: String) = actions.proceed(HomeInput.Ui.Action.HeroVideoClick(videoId))
    fun heroSponsorClick(sponsorUrl: String?) = actions.proceed(HomeInput.Ui.Action.HeroSponsorClick(sponsorUrl))
    fun heroPredictorClick(matchId: String) = actions.proceed(HomeInput.Ui.Action.HeroPredictorClick(matchId))
    fun heroMotmClick(matchId: String) = actions.proceed(HomeInput.Ui.Action.HeroMOTMClick(matchId))
    fun adsClick(url: String) = actions.proceed(HomeInput.Ui.Action.AdsClick(url))
    /**
     * Taps on a block item carry both the category id and the item id, while taps on a category
     * carry only the category id.
     */
    fun articleClick(categoryId: String, articleId: String) =
        actions.proceed(HomeInput.Ui.Action.ArticleClick(categoryId, articleId))
    fun galleryClick(categoryId: String, albumId: String) =
        actions.proceed(HomeInput.Ui.Action.GalleryClick(categoryId, albumId))
    fun videoClick(categoryId: String, videoId: String) =
        actions.proceed(HomeInput.Ui.Action.VideoClick(categoryId, videoId))
    fun articleCategoryClick(categoryId: String) = actions.proceed(HomeInput.Ui.Action.ArticleCategoryClick(categoryId))
    fun galleryCategoryClick(categoryId: String) = actions.proceed(HomeInput.Ui.Action.GalleryCategoryClick(categoryId))
    fun videoCategoryClick(categoryId: String) = actions.proceed(HomeInput.Ui.Action.VideoCategoryClick(categoryId))
    fun commentsViewMoreClick(matchId: String) = actions.proceed(HomeInput.Ui.Action.CommentsViewMoreClick(matchId))
    /**
     * Calendar taps: adding to the calendar passes the whole MatchUI, buying tickets passes the
     * match id and a nullable tickets URL, and opening the match center passes only the id.
     */
    fun addToCalendarClick(match: MatchUI) = actions.proceed(HomeInput.Ui.Action.CalendarAddToCalendarClick(match))
    fun buyTicketsClick(matchId: String, ticketsUrl: String?) =
        actions.proceed(HomeInput.Ui.Action.CalendarBuyTicketsClick(matchId, ticketsUrl))
    fun openMatchCenterFromCalendar(matchId: String) =
        actions.proceed(HomeInput.Ui.Action.CalendarOpenMatchCenterClick(matchId))
}

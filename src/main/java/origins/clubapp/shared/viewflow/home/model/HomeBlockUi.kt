/*
 * Defines the closed set of block kinds the home screen renders. Each is a data class pairing the
 * block's loading scene with the payload its view needs. Because the class is sealed, a when over
 * HomeBlockUi must handle every kind, so adding one forces each such when to change.
 */
package origins.clubapp.shared.viewflow.home.model

import com.galvimex.rooibos.Swift
import origins.clubapp.shared.viewflow.articles.models.ArticleUi
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.commentary.models.CommentaryUI
import origins.clubapp.shared.viewflow.videos.models.VideoUi

/**
 * One home block as shown, in the order of the home sequence, each with its loading scene.
 */
@Swift
sealed class HomeBlockUi {
    /**
     * Shared by every kind, so a list can read loading state without knowing the kind;
     * hasContent() tells whether the payload should be drawn.
     */
    abstract val scene: HomeBlockScene

    data class HomeHeader(override val scene: HomeBlockScene, val header: List<HomeHeroUi>) : HomeBlockUi()
    /**
     * The results and standings payloads are nullable, unlike most others, so these blocks can
     * exist before any data arrives.
     */
    data class HomeResults(override val scene: HomeBlockScene, val results: HomeCalendarUi?) : HomeBlockUi()
    data class HomeStandings(override val scene: HomeBlockScene, val standings: HomeStandingsUi?) : HomeBlockUi()
    data class HomeArticles(override val scene: HomeBlockScene, val articles: ArticleUi) : HomeBlockUi()
    data class HomeVideos(override val scene: HomeBlockScene, val videos: VideoUi) : HomeBlockUi()
    data class HomeGalleries(override val scene: HomeBlockScene, val galleriesUi: HomeGalleriesUi) : HomeBlockUi()
    data class HomeAds(override val scene: HomeBlockScene, val homeAdsUi: HomeAdsUi) : HomeBlockUi()
    /**
     * The carousel holds several ads under one title, where HomeAds holds a single one.
     */
    data class HomeAdsCarousel(
        override val scene: HomeBlockScene,
        val title: LabelClubApp,
        val homeAdsUiList: List<HomeAdsUi>,
    ) : HomeBlockUi()
    data class HomeStories(override val scene: HomeBlockScene, val token: String) : HomeBlockUi()
    /**
     * Commentaries are tied to one match id.
     */
    data class HomeCommentaries(
        override val scene: HomeBlockScene,
        val matchId: String,
        val commentaries: List<CommentaryUI>,
    ) : HomeBlockUi()
    data class HomePredictor(override val scene: HomeBlockScene, val predictor: HomePredictorUi) : HomeBlockUi()
    data class HomeMotm(override val scene: HomeBlockScene, val motm: HomeMotmUi) : HomeBlockUi()
    data class HomeTrivia(override val scene: HomeBlockScene, val trivia: HomeTriviaUi) : HomeBlockUi()
    data class HomeQualifio(override val scene: HomeBlockScene, val qualifio: HomeQualifioUi) : HomeBlockUi()
}

/*
 * Models the home screen blocks as a closed set of immutable data variants, each holding the
 * payload one block needs. Every variant carries a scene through the abstract property on the
 * sealed base, so code can read it from any block without knowing the variant. A when over the
 * base type can be checked for exhaustiveness, and data class equality compares contents.
 */
package origins.clubapp.shared.viewflow.home.model

import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity
import origins.clubapp.shared.data.soccer.commentary.CommentaryEntity
import origins.clubapp.shared.domain.models.home.AdsInfo
import origins.clubapp.shared.domain.models.home.HomeHeaderEntity
import origins.clubapp.shared.domain.models.home.HomeMediaEntity
import origins.clubapp.shared.domain.models.home.HomeResultsEntity
import origins.clubapp.shared.domain.models.home.MotmInfo
import origins.clubapp.shared.domain.models.home.PredictorInfo
import origins.clubapp.shared.domain.models.home.QualifioInfo
import origins.clubapp.shared.domain.models.home.TriviaInfo
import origins.clubapp.shared.domain.models.media.article.ArticleEntity
import origins.clubapp.shared.domain.models.media.gallery.GalleryEntity
import origins.clubapp.shared.domain.models.media.video.VideoEntity
import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity

sealed class HomeBlockEntity {

    /**
     * Each subclass overrides this with its first constructor parameter, so every block has a
     * scene from the moment it is built.
     */
    abstract val scene: HomeBlockScene

    /**
     * results defaults to null, so a results block can be created with only a scene.
     */
    data class HomeResults(override val scene: HomeBlockScene, val results: HomeResultsEntity? = null) : HomeBlockEntity()

    data class HomeArticles(override val scene: HomeBlockScene, val articles: List<ArticleEntity>, val info: HomeMediaEntity) : HomeBlockEntity()

    /**
     * Unlike the article and gallery lists, the video list is nullable, so null and an empty list
     * are separate states.
     */
    data class HomeVideos(override val scene: HomeBlockScene, val videos: List<VideoEntity>?, val info: HomeMediaEntity) : HomeBlockEntity()

    data class HomeGalleries(override val scene: HomeBlockScene, val galleries: List<GalleryEntity>, val info: HomeMediaEntity) : HomeBlockEntity()

    data class HomeStories(override val scene: HomeBlockScene, val token: String) : HomeBlockEntity()

    data class HomeStandings(override val scene: HomeBlockScene, val standings: List<SoccerStandingsEntity>, val isOpenStandingsButtonVisible: Boolean) : HomeBlockEntity()

    data class HomePredictor(override val scene: HomeBlockScene, val predictor: PredictorInfo, val match: ScheduleMatchEntity) : HomeBlockEntity()

    data class HomeAdsCarousel(override val scene: HomeBlockScene, val title: String?, val adsList: List<AdsInfo>) : HomeBlockEntity()

    data class HomeTrivia(override val scene: HomeBlockScene, val trivia: TriviaInfo) : HomeBlockEntity()

    data class HomeMotm(override val scene: HomeBlockScene, val motm: MotmInfo, val match: ScheduleMatchEntity) : HomeBlockEntity()

    /**
     * Only matchId is required besides scene; leaving out commentaries gives an empty list, not
     * null.
     */
    data class HomeCommentaries(override val scene: HomeBlockScene, val matchId: String, val commentaries: List<CommentaryEntity> = emptyList()) : HomeBlockEntity()

    /**
     * Leaving out header gives an empty list.
     */
    data class HomeHeader(override val scene: HomeBlockScene, val header: List<HomeHeaderEntity> = emptyList()) : HomeBlockEntity()

    data class HomeQualifio(override val scene: HomeBlockScene, val qualifio: QualifioInfo) : HomeBlockEntity()

    /**
     * image is required, while url may be null.
     */
    data class HomeAds(override val scene: HomeBlockScene, val image: String, val url: String?) : HomeBlockEntity()
}

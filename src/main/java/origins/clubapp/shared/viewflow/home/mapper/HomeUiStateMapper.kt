/*
 * Builds the full home-screen UI state from one HomeState snapshot. The scene is passed through
 * unchanged, and each home block is converted to its UI counterpart in the same order. The input
 * consumer is attached as actions, so the UI can send events back. Block conversion dispatches on
 * the HomeBlockEntity variant and delegates to a dedicated mapper per kind, with article, gallery
 * and video sections going through HomeStructureMediaEntityUiMapper. The profile icon depends on
 * two constructor flags and on the login status read at mapping time.
 */
package origins.clubapp.shared.viewflow.home.mapper

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.ImageKMM
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.commentary.mappers.CommentaryUIMapper
import origins.clubapp.shared.viewflow.home.HomeInput
import origins.clubapp.shared.viewflow.home.HomeState
import origins.clubapp.shared.viewflow.home.HomeUiState
import origins.clubapp.shared.viewflow.home.model.HomeAdsUi
import origins.clubapp.shared.viewflow.home.model.HomeBlockEntity
import origins.clubapp.shared.viewflow.home.model.HomeBlockUi

/**
 * hasSso and isLoginButtonShow are fixed for the life of this mapper. Only the login status is
 * re-read on each mapping.
 */
internal class HomeUiStateMapper(
    private val homeHeroMapper: HomeHeroMapper,
    private val homeCalendarMapper: HomeCalendarMapper,
    private val commentaryMapper: CommentaryUIMapper,
    private val homeStructureMediaEntityUiMapper: HomeStructureMediaEntityUiMapper,
    private val homeStandingsMapper: HomeStandingsMapper,
    private val homePredictorMapper: HomePredictorMapper,
    private val homeMotmMapper: HomeMotmMapper,
    private val homeTriviaMapper: HomeTriviaMapper,
    private val homeQualifioMapper: HomeQualifioMapper,
    private val textStyleProvider: TextStyleResourceProvider,
    private val preferenceRepository: PreferenceRepository,
    private val imageResourceProvider: ImageResourceProvider,
    private val hasSso: Boolean,
    private val isLoginButtonShow: Boolean,
) {
    /**
     * The profile icon is shown only when both flags are true. For example, hasSso true with
     * isLoginButtonShow false gives a null icon whatever the login status is.
     */
    fun mapFrom(
        inputConsumer: InputConsumer<HomeInput>,
        state: HomeState,
    ): HomeUiState = HomeUiState(
        scene = state.scene,
        blocks = mapBlocks(state),
        profileIcon = if (hasSso && isLoginButtonShow) getProfileIcon() else null,
        actions = inputConsumer,
    )

    /**
     * Reads PreferenceRepository on every call, so a login or logout shows up the next time the
     * state is mapped.
     */
    private fun getProfileIcon(): ImageKMM {
        return if (preferenceRepository.isLoggedIn()) {
            imageResourceProvider.toolbarIcProfile
        } else {
            imageResourceProvider.toolbarIcProfileNews
        }
    }

    /**
     * Produces exactly one UI block per entity, in the original order, and each block keeps its
     * own scene.
     */
    private fun mapBlocks(state: HomeState): List<HomeBlockUi> = state.homeBlocks.map {
        // The carousel title label is marked visible only when the title is neither null nor
        // empty, so a title of "" gives a hidden label. The header block uses mapNotNull, so hero
        // entries for which homeHeroMapper returns null are dropped instead of rendered. Stories
        // pass only the scene and token through.
        when (it) {
            is HomeBlockEntity.HomeAds -> HomeBlockUi.HomeAds(
                it.scene,
                HomeAdsUi(it.image, it.url)
            )

            is HomeBlockEntity.HomeAdsCarousel -> HomeBlockUi.HomeAdsCarousel(
                scene = it.scene,
                title = LabelClubApp(
                    it.title?.uppercase(),
                    textStyleProvider.commonSectionTitle,
                    it.title.isNullOrEmpty().not()
                ),
                homeAdsUiList = it.adsList.map { info ->
                    HomeAdsUi(info.image!!, info.url)
                }
            )

            is HomeBlockEntity.HomeArticles -> HomeBlockUi.HomeArticles(
                scene = it.scene,
                articles = homeStructureMediaEntityUiMapper.mapArticleSection(
                    entity = it.info,
                    articles = it.articles
                )
            )

            is HomeBlockEntity.HomeCommentaries -> HomeBlockUi.HomeCommentaries(
                scene = it.scene,
                matchId = it.matchId,
                commentaries = it.commentaries.map {
                        // The inner lambda names its parameter entity, so it does not shadow the
                        // outer block bound to it.
                        entity -> commentaryMapper.mapCommentary(entity)
                }
            )

            is HomeBlockEntity.HomeGalleries -> HomeBlockUi.HomeGalleries(
                scene = it.scene,
                galleriesUi = homeStructureMediaEntityUiMapper.mapGallerySection(
                    entity = it.info,
                    galleries = it.galleries
                )
            )

            is HomeBlockEntity.HomeHeader -> HomeBlockUi.HomeHeader(
                scene = it.scene,
                header = it.header.mapNotNull { header ->
                    homeHeroMapper.mapFrom(header)
                }
            )

            is HomeBlockEntity.HomePredictor -> HomeBlockUi.HomePredictor(
                scene = it.scene,
                predictor = homePredictorMapper.map(it.predictor, it.match)
            )

            is HomeBlockEntity.HomeMotm -> HomeBlockUi.HomeMotm(
                scene = it.scene,
                motm = homeMotmMapper.map(it.motm, it.match)
            )

            is HomeBlockEntity.HomeTrivia -> HomeBlockUi.HomeTrivia(
                scene = it.scene,
                trivia = homeTriviaMapper.map(it.trivia)
            )

            is HomeBlockEntity.HomeQualifio -> HomeBlockUi.HomeQualifio(
                scene = it.scene,
                qualifio = homeQualifioMapper.map(it.qualifio)
            )

            is HomeBlockEntity.HomeResults -> HomeBlockUi.HomeResults(
                scene = it.scene,
                results = homeCalendarMapper.mapFrom(it.results)
            )

            is HomeBlockEntity.HomeStandings -> HomeBlockUi.HomeStandings(
                scene = it.scene,
                standings = homeStandingsMapper.mapFrom(
                    it.standings,
                    it.isOpenStandingsButtonVisible
                )
            )

            is HomeBlockEntity.HomeStories -> HomeBlockUi.HomeStories(
                scene = it.scene,
                token = it.token
            )

            is HomeBlockEntity.HomeVideos -> HomeBlockUi.HomeVideos(
                scene = it.scene,
                videos = homeStructureMediaEntityUiMapper.mapVideoSection(it.info, it.videos)
            )

        }
    }
}

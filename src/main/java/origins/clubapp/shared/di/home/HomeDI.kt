/*
 * Assembles the home screen's store from injected repositories, resource providers and flags. The
 * constructor builds the interactors and UI mappers once, composing them bottom-up: name mappers
 * feed the article and video mappers, which feed the media entity mapper, and so on.
 * provideHomeStore then creates a HomeFeature, starts it from its initial state, optionally
 * subscribes it to the main menu's events, and wraps it in a Store whose state is turned into UI
 * by HomeUiStateMapper. Each call builds a new feature and hero mapper but reuses the mapper and
 * interactor instances held in fields.
 */
package origins.clubapp.shared.di.home

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.store.Store

import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.config.ConfigRepository
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.domain.utils.ExactTime
import origins.clubapp.shared.domain.utils.JwtManager
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.log.AppLogger
import origins.clubapp.shared.product.ProductAvailability
import origins.clubapp.shared.viewflow.articles.mappers.ArticleCategoryNameMapper
import origins.clubapp.shared.viewflow.articles.mappers.ArticlesUiMapper
import origins.clubapp.shared.viewflow.commentary.mappers.CommentaryUIMapper
import origins.clubapp.shared.viewflow.home.HomeFeature
import origins.clubapp.shared.viewflow.home.HomeInput
import origins.clubapp.shared.viewflow.home.HomeOutputEvent
import origins.clubapp.shared.viewflow.home.HomeUiState
import origins.clubapp.shared.viewflow.home.interactors.HomeResultsInteractor
import origins.clubapp.shared.viewflow.home.interactors.HomeStructureInteractor
import origins.clubapp.shared.viewflow.home.mapper.HomeAnalyticsMapper
import origins.clubapp.shared.viewflow.home.mapper.HomeCalendarMapper
import origins.clubapp.shared.viewflow.home.mapper.HomeGalleriesMapper
import origins.clubapp.shared.viewflow.home.mapper.HomeHeroMapper
import origins.clubapp.shared.viewflow.home.mapper.HomeMotmMapper
import origins.clubapp.shared.viewflow.home.mapper.HomePredictorMapper
import origins.clubapp.shared.viewflow.home.mapper.HomeQualifioMapper
import origins.clubapp.shared.viewflow.home.mapper.HomeStandingsMapper
import origins.clubapp.shared.viewflow.home.mapper.HomeStructureMediaEntityUiMapper
import origins.clubapp.shared.viewflow.home.mapper.HomeTriviaMapper
import origins.clubapp.shared.viewflow.home.mapper.HomeUiStateMapper
import origins.clubapp.shared.viewflow.mainmenu.MainMenuInput
import origins.clubapp.shared.viewflow.mainmenu.MainMenuOutputEvent
import origins.clubapp.shared.viewflow.mainmenu.MainMenuState
import origins.clubapp.shared.viewflow.matchcenter.soccer.mapper.ScorerNameMapper
import origins.clubapp.shared.viewflow.schedule.mappers.CalendarEventMapper
import origins.clubapp.shared.viewflow.schedule.mappers.MatchUiMapper
import origins.clubapp.shared.viewflow.standings.mappers.EvolutionIconMapper
import origins.clubapp.shared.viewflow.videos.mappers.VideoCategoryNameMapper
import origins.clubapp.shared.viewflow.videos.mappers.VideosUiMapper

/**
 * Holds every dependency needed to build home stores. mainMenuFeature may be null, in which case
 * the home store has no main menu events to observe.
 */
class HomeDI(
    private val mainMenuFeature: Feature<MainMenuState, MainMenuOutputEvent, MainMenuInput>?,
    private val logger: AppLogger,
    private val config: ConfigRepository,
    private val soccerRepository: SoccerRepository,
    private val kenticoContentRepository: KenticoContentRepository,
    private val exactTime: ExactTime,
    private val stringResProvider: StringResourceProvider,
    private val imageResProvider: ImageResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val storylyToken: String,
    private val analyticsManager: AnalyticsManager,
    private val preferenceRepository: PreferenceRepository,
    private val productAvailability: ProductAvailability,
    private val localeManager: LocaleManager,
    private val jwtManager: JwtManager,
    private val hasSso: Boolean
) {

    /**
     * The interactors and the standings and match mappers receive the value of config.config read
     * while this object is constructed, whereas provideHomeStore reads config.config again on each
     * call.
     */
    private val headerResultsInteractor: HomeResultsInteractor =
        HomeResultsInteractor(config.config, soccerRepository)

    private val homeStructureInteractor: HomeStructureInteractor =
        HomeStructureInteractor(config.config, soccerRepository)

    /**
     * Used only by HomeHeroMapper, so it is shared by every hero mapper that homeHeroMapper
     * creates.
     */
    private val scorerNameMapper = ScorerNameMapper(stringResProvider)

    private val commentaryMapper: CommentaryUIMapper =
        CommentaryUIMapper(
            stringResProvider,
            textStyleProvider,
            imageResProvider
        )
    /**
     * Property initializers run in declaration order, so these name mappers must stay above the
     * article and video mappers that take them; moving them below would not compile.
     */
    private val categoryNameMapper = ArticleCategoryNameMapper(stringResProvider)
    private val videoCategoryNameMapper = VideoCategoryNameMapper(stringResProvider)

    private val articlesMapper = ArticlesUiMapper(textStyleProvider, categoryNameMapper, localeManager)
    private val videosMapper = VideosUiMapper(stringResProvider, textStyleProvider, videoCategoryNameMapper, localeManager)
    private val homeGalleriesMapper = HomeGalleriesMapper(textStyleProvider)
    /**
     * Combines the article, video and gallery mappers, so media entities on the home structure
     * reuse the same article and video formatting as their own screens.
     */
    private val homeStructureMediaEntityUiMapper = HomeStructureMediaEntityUiMapper(textStyleProvider, articlesMapper, videosMapper, homeGalleriesMapper)

    private val evolutionIconMapper = EvolutionIconMapper(imageResProvider)
    /**
     * Takes the shared EvolutionIconMapper and the config value read at construction.
     */
    private val homeStandingsMapper = HomeStandingsMapper(config.config, stringResProvider, textStyleProvider, evolutionIconMapper)
    private val homePredictorMapper = HomePredictorMapper(stringResProvider, textStyleProvider)
    private val homeMotmMapper = HomeMotmMapper(stringResProvider, textStyleProvider)
    private val homeTriviaMapper = HomeTriviaMapper(stringResProvider, textStyleProvider, imageResProvider)
    private val homeQualifioMapper = HomeQualifioMapper(textStyleProvider, imageResProvider)

    /**
     * The calendar mapper delegates match formatting to this instance.
     */
    private val matchUiMapper = MatchUiMapper(stringResProvider, textStyleProvider, config.config, true)
    private val calendarMapper = HomeCalendarMapper(matchUiMapper, stringResProvider, textStyleProvider, localeManager)

    /**
     * A function rather than a field because the visible goal count comes from each
     * provideHomeStore call; every call creates a new HomeHeroMapper that shares the field mappers
     * and providers.
     */
    private fun homeHeroMapper(heroMatchGoalsVisibleCount: Int) = HomeHeroMapper(
        stringResProvider,
        textStyleProvider,
        imageResProvider,
        scorerNameMapper,
        heroMatchGoalsVisibleCount,
        productAvailability,
        localeManager
    )

    /**
     * Builds a fresh HomeFeature per call; the analytics and calendar event mappers are also
     * created anew here. The default goal count of 4 applies when the caller passes none and
     * reaches only the hero mapper. The started feature becomes a Store through
     * HomeUiStateMapper::mapFrom, which also receives hasSso and config.config.isLoginButtonShow,
     * both read at the time of this call.
     */
    fun provideHomeStore(
        heroMatchGoalsVisibleCount: Int = 4
    ): Store<HomeUiState, HomeOutputEvent> = HomeFeature(
        logger = logger,
        config = config.config,
        preferenceRepository = preferenceRepository,
        soccerRepository = soccerRepository,
        kenticoContentRepository = kenticoContentRepository,
        exactTime = exactTime,
        storylyToken = storylyToken,
        homeInteractor = homeStructureInteractor,
        resultsInteractor = headerResultsInteractor,
        analyticsManager = analyticsManager,
        analyticsMapper = HomeAnalyticsMapper(),
        calendarEventMapper =  CalendarEventMapper(stringResProvider),
        jwtManager = jwtManager
    ).start(HomeFeature.initialState).apply {
        // The subscription is set up inside apply on the started feature, before it is wrapped
        // with toStore. MainMenuOutputEvent.ScrollToTop is translated into
        // HomeInput.Ui.ScrollToTop, and every other menu event maps to null instead of a home
        // input.
        mainMenuFeature?.let { menuFeature ->
            observeEventsFrom(menuFeature) { event ->
                when (event) {
                    is MainMenuOutputEvent.ScrollToTop -> HomeInput.Ui.ScrollToTop
                    else -> null
                }
            }
        }
    }.toStore(
        HomeUiStateMapper(
            homeHeroMapper(heroMatchGoalsVisibleCount),
            calendarMapper,
            commentaryMapper,
            homeStructureMediaEntityUiMapper,
            homeStandingsMapper,
            homePredictorMapper,
            homeMotmMapper,
            homeTriviaMapper,
            homeQualifioMapper,
            textStyleProvider,
            preferenceRepository,
            imageResProvider,
            hasSso,
            config.config.isLoginButtonShow
        )::mapFrom
    )

}

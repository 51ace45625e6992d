/*
 * Builds and updates the block list behind the home screen, reducer style: reduce turns each
 * HomeInput into a new HomeState plus commands to run, and produceEvent turns user actions into
 * one-off output events such as opening screens. A LoadHomeStructure input starts LoadHome, and a
 * HomeStructureResult rebuilds the ordered block list from the returned structure while queuing
 * one loading command per data-backed block. HeaderResult, ArticlesResult and the other result
 * inputs, and LoadingFailed inputs keyed by LoadingKey, each patch only the one block they name,
 * found by type or by category id. While rebuilding, the previous blocks are reused, so their
 * content stays on screen and their scene decides the new scene and whether cached data may be
 * used.
 */
package origins.clubapp.shared.viewflow.home

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.cancel
import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import com.dornemex.resources.entity.toStringKMM

import origins.clubapp.shared.BuildKonfig
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.di.profile.provider.SsoProvider
import origins.clubapp.shared.di.profile.provider.SsoProviderType
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.models.home.AdsCarouselInfo
import origins.clubapp.shared.domain.models.home.AdsInfo
import origins.clubapp.shared.domain.models.home.GalleryInfo
import origins.clubapp.shared.domain.models.home.HeaderMatchEntity
import origins.clubapp.shared.domain.models.home.HomeHeaderInfo
import origins.clubapp.shared.domain.models.home.HomeMediaEntity
import origins.clubapp.shared.domain.models.home.MotmInfo
import origins.clubapp.shared.domain.models.home.NewsInfo
import origins.clubapp.shared.domain.models.home.PredictorInfo
import origins.clubapp.shared.domain.models.home.QualifioInfo
import origins.clubapp.shared.domain.models.home.ResultsInfo
import origins.clubapp.shared.domain.models.home.StandingsInfo
import origins.clubapp.shared.domain.models.home.StoriesInfo
import origins.clubapp.shared.domain.models.home.TriviaInfo
import origins.clubapp.shared.domain.models.home.VideosInfo
import origins.clubapp.shared.domain.models.menu.MenuId
import origins.clubapp.shared.domain.models.menu.MenuItem
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.domain.utils.ExactTime
import origins.clubapp.shared.domain.utils.JwtManager
import origins.clubapp.shared.log.AppLogger
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.toError
import origins.clubapp.shared.viewflow.base.toLoad
import origins.clubapp.shared.viewflow.home.cmds.LoadArticles
import origins.clubapp.shared.viewflow.home.cmds.LoadCommentaries
import origins.clubapp.shared.viewflow.home.cmds.LoadGalleries
import origins.clubapp.shared.viewflow.home.cmds.LoadHeader
import origins.clubapp.shared.viewflow.home.cmds.LoadHome
import origins.clubapp.shared.viewflow.home.cmds.LoadResults
import origins.clubapp.shared.viewflow.home.cmds.LoadStandings
import origins.clubapp.shared.viewflow.home.cmds.LoadVideos
import origins.clubapp.shared.viewflow.home.interactors.HomeResultsInteractor
import origins.clubapp.shared.viewflow.home.interactors.HomeStructureInteractor
import origins.clubapp.shared.viewflow.home.mapper.HomeAnalyticsMapper
import origins.clubapp.shared.viewflow.home.model.HomeBlockEntity
import origins.clubapp.shared.viewflow.home.model.HomeBlockScene
import origins.clubapp.shared.viewflow.home.model.hasContent
import origins.clubapp.shared.viewflow.schedule.mappers.CalendarEventMapper

/**
 * Every collaborator is injected. The repositories, interactors, logger and clock are only passed
 * on to the loading commands built in reduce. The preference repository, JWT manager and calendar
 * event mapper serve produceEvent, and analytics are recorded at the top of reduce.
 */
class HomeFeature(
    private val logger: AppLogger,
    private val config: ConfigEntity,
    private val preferenceRepository: PreferenceRepository,
    private val soccerRepository: SoccerRepository,
    private val kenticoContentRepository: KenticoContentRepository,
    private val exactTime: ExactTime,
    private val storylyToken: String,
    private val homeInteractor: HomeStructureInteractor,
    private val resultsInteractor: HomeResultsInteractor,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: HomeAnalyticsMapper,
    private val calendarEventMapper: CalendarEventMapper,
    private val jwtManager: JwtManager,
) : Feature<HomeState, HomeOutputEvent, HomeInput>() {

    /**
     * Shared constants: the starting state and the fixed texts from which each LoadingKey builds
     * its value.
     */
    companion object {
        /**
         * Only the scene is set here; every other field keeps the default that HomeState declares.
         */
        val initialState = HomeState(scene = Scene.INITIAL)

        /**
         * Prefixes for LoadingKey values. The category-based keys append a category id to theirs,
         * so blocks of the same kind in different categories get distinct values.
         */
        private const val HOME_LOADING_KEY = "homeLoading"
        private const val HEADER_LOADING_KEY = "headerLoading"
        private const val RESULTS_LOADING_KEY = "resultsLoading"
        private const val ARTICLES_LOADING_KEY = "articlesLoading"
        private const val COMMENTARY_LOADING_KEY = "commentaryLoading"
        private const val STANDING_LOADING_KEY = "standingsLoading"
        private const val VIDEOS_LOADING_KEY = "videosLoading"
        private const val GALLERIES_LOADING_KEY = "galleriesLoading"
        /**
         * Passed as maxItemCount to the article, video and gallery loaders, so each of those
         * blocks is built with a cap of five items.
         */
        private const val MEDIA_ITEMS_LIMIT = 5
    }

    /**
     * No inputs are queued on start, so nothing loads until an input arrives from outside.
     */
    override fun initialInputs(state: HomeState): List<HomeInput> = emptyList()

    /**
     * Each branch returns the new state through next, optionally with commands. Blocks are
     * replaced by copies inside a freshly built list and are never mutated in place, so the list
     * held by the incoming state stays intact.
     */
    override fun reduce(state: HomeState, input: HomeInput): Next2<HomeState, HomeInput> {
        // Analytics run for every UI action before any state change and see the state as it was
        // before this input. Actions that reach no branch below leave the state unchanged through
        // the final else and are turned into events in produceEvent.
        if (input is HomeInput.Ui.Action) {
            analyticsManager.trackEvent(analyticsMapper.mapFrom(input, state))
        }
        // LoadHomeStructure moves the screen scene to its loading form and starts LoadHome. The
        // first argument is the negation of hasContent for the scene held before this input,
        // because it reads the old state and not the copy made on the line above it.
        return when (input) {
            is HomeInput.Ui.LoadHomeStructure -> next(
                state = state.copy(scene = state.scene.toLoad()),
                LoadHome(state.scene.hasContent.not(), logger, config, homeInteractor, exactTime)
            )

            // Cancels any running LoadHome command by its class and keeps the state as it is, so
            // the scene stays in whatever loading form LoadHomeStructure set.
            HomeInput.Ui.CancelUpdatingHome -> next(
                state = state,
                cancel(LoadHome::class)
            )

            is HomeInput.Internal.LoadingFailed -> when (input.key) {
                // Failure branches share one pattern: copy the block list, find the one block the
                // key names, put a copy with scene ERROR at the same index, and publish the list.
                // When no such block exists, the list is published unchanged. Only that block
                // turns to ERROR; the others keep their scenes and content.
                LoadingKey.HeaderKey -> {
                    // A new list is built so that the state passed in is left untouched.
                    val homeBlocks = mutableListOf<HomeBlockEntity>().also {
                        it.addAll(state.homeBlocks)
                    }
                    // Only the first HomeHeader is marked, even if the structure produced more
                    // than one.
                    homeBlocks
                        .filterIsInstance<HomeBlockEntity.HomeHeader>()
                        .firstOrNull()
                        ?.let { headerBlock ->
                            val index = homeBlocks.indexOf(headerBlock)
                            // copy keeps the header content already held, so an error shown over
                            // earlier data still carries that data.
                            homeBlocks[index] = headerBlock.copy(
                                scene = HomeBlockScene.ERROR
                            )
                        }
                    next(
                        state = state.copy(
                            homeBlocks = homeBlocks
                        )
                    )
                }

                // Results failure marks the first HomeResults block. While a match is live that
                // slot holds a HomeCommentaries block instead, and its failures come with
                // CommentariesKey.
                LoadingKey.ResultsKey -> {
                    val homeBlocks = mutableListOf<HomeBlockEntity>().also {
                        it.addAll(state.homeBlocks)
                    }
                    homeBlocks
                        .filterIsInstance<HomeBlockEntity.HomeResults>()
                        .firstOrNull()
                        ?.let { scheduleBlock ->
                            val index = homeBlocks.indexOf(scheduleBlock)
                            homeBlocks[index] = scheduleBlock.copy(
                                scene = HomeBlockScene.ERROR
                            )
                        }
                    next(
                        state = state.copy(
                            homeBlocks = homeBlocks
                        )
                    )
                }

                is LoadingKey.ArticlesKey -> {
                    // Article blocks are matched by the key's category id, because the home can
                    // hold several article blocks. For example, with blocks for categories n1 and
                    // n2, ArticlesKey("n2") turns only the second to ERROR, and ArticlesKey("n3")
                    // changes nothing.
                    val homeBlocks = mutableListOf<HomeBlockEntity>().also {
                        it.addAll(state.homeBlocks)
                    }
                    homeBlocks
                        .filterIsInstance<HomeBlockEntity.HomeArticles>()
                        .find { it.info.categoryId == input.key.categoryId }
                        ?.let { articleBlock ->
                            val index = homeBlocks.indexOf(articleBlock)
                            homeBlocks[index] = articleBlock.copy(
                                scene = HomeBlockScene.ERROR
                            )
                        }
                    next(
                        state = state.copy(
                            homeBlocks = homeBlocks
                        )
                    )
                }

                // Commentaries failure marks the first HomeCommentaries block only; the comments
                // it already holds stay.
                LoadingKey.CommentariesKey -> {
                    val homeBlocks = mutableListOf<HomeBlockEntity>().also {
                        it.addAll(state.homeBlocks)
                    }
                    homeBlocks
                        .filterIsInstance<HomeBlockEntity.HomeCommentaries>()
                        .firstOrNull()
                        ?.let { commentariesBlock ->
                            val index = homeBlocks.indexOf(commentariesBlock)
                            homeBlocks[index] = commentariesBlock.copy(
                                scene = HomeBlockScene.ERROR
                            )
                        }
                    next(
                        state = state.copy(
                            homeBlocks = homeBlocks
                        )
                    )
                }

                // Standings failure marks the first HomeStandings block, which keeps its rows and
                // button flag.
                LoadingKey.StandingsKey -> {
                    val homeBlocks = mutableListOf<HomeBlockEntity>().also {
                        it.addAll(state.homeBlocks)
                    }
                    homeBlocks
                        .filterIsInstance<HomeBlockEntity.HomeStandings>()
                        .firstOrNull()
                        ?.let { standingsBlock ->
                            val index = homeBlocks.indexOf(standingsBlock)
                            homeBlocks[index] = standingsBlock.copy(
                                scene = HomeBlockScene.ERROR
                            )
                        }
                    next(
                        state = state.copy(
                            homeBlocks = homeBlocks
                        )
                    )
                }

                is LoadingKey.VideosKey -> {
                    // Same category matching as for articles, applied to video blocks.
                    val homeBlocks = mutableListOf<HomeBlockEntity>().also {
                        it.addAll(state.homeBlocks)
                    }
                    homeBlocks
                        .filterIsInstance<HomeBlockEntity.HomeVideos>()
                        .find { it.info.categoryId == input.key.categoryId }
                        ?.let { videosBlock ->
                            val index = homeBlocks.indexOf(videosBlock)
                            homeBlocks[index] = videosBlock.copy(
                                scene = HomeBlockScene.ERROR
                            )
                        }
                    next(
                        state = state.copy(
                            homeBlocks = homeBlocks
                        )
                    )
                }

                is LoadingKey.GalleriesKey -> {
                    // Galleries are matched by category id too; an id that fits no gallery block
                    // leaves the list as it was.
                    val homeBlocks = mutableListOf<HomeBlockEntity>().also {
                        it.addAll(state.homeBlocks)
                    }
                    homeBlocks
                        .filterIsInstance<HomeBlockEntity.HomeGalleries>()
                        .find { it.info.categoryId == input.key.categoryId }
                        ?.let { galleriesBlock ->
                            val index = homeBlocks.indexOf(galleriesBlock)
                            homeBlocks[index] = galleriesBlock.copy(
                                scene = HomeBlockScene.ERROR
                            )
                        }
                    next(
                        state = state.copy(
                            homeBlocks = homeBlocks
                        )
                    )
                }

                // A failed structure load touches no block. The whole screen scene goes to its
                // error form, and the blocks from any earlier load stay in the state.
                LoadingKey.HomeStructureKey -> {
                    next(
                        state = state.copy(
                            scene = state.scene.toError()
                        )
                    )
                }
            }

            is HomeInput.Internal.HeaderResult -> {
                // Result branches mirror the failure ones, but they write the loaded data and a
                // scene from checkDataScene: null or empty data gives EMPTY, and anything else
                // gives DATA.
                val homeBlocks = mutableListOf<HomeBlockEntity>()
                    .also { it.addAll(state.homeBlocks) }
                // headerInfo is stored on the state even when no header block exists, so the
                // header data is kept apart from the block list.
                next(
                    state = state.copy(
                        homeBlocks = homeBlocks.apply {
                            // The block is found and indexed in the old state's list. The copy
                            // holds the same elements in the same order, so that index also fits
                            // homeBlocks.
                            state.homeBlocks
                                .filterIsInstance<HomeBlockEntity.HomeHeader>()
                                .firstOrNull()
                                ?.let { headerBlock ->
                                    val index = state.homeBlocks.indexOf(headerBlock)
                                    // For example, an empty header list turns the block EMPTY
                                    // while still storing that empty list.
                                    homeBlocks[index] = headerBlock.copy(
                                        scene = input.header.checkDataScene(),
                                        header = input.header
                                    )
                                }
                        },
                        headerInfo = input.header
                    )
                )
            }

            is HomeInput.Internal.SchedulerResult -> {
                // The block's scene depends on the inner schedule list, while the whole results
                // object is stored.
                val homeBlocks = mutableListOf<HomeBlockEntity>()
                    .also { it.addAll(state.homeBlocks) }
                next(
                    state = state.copy(
                        homeBlocks = homeBlocks.apply {
                            state.homeBlocks
                                .filterIsInstance<HomeBlockEntity.HomeResults>()
                                .firstOrNull()
                                ?.let { scheduleBlock ->
                                    val index = state.homeBlocks.indexOf(scheduleBlock)
                                    // For example, a results object whose schedule is null gives
                                    // EMPTY but still replaces results.
                                    homeBlocks[index] = scheduleBlock.copy(
                                        scene = input.schedule.schedule.checkDataScene(),
                                        results = input.schedule
                                    )
                                }
                        }
                    )
                )
            }

            is HomeInput.Internal.ArticlesResult -> {
                // Media results find their block by category id. When no block has that id, they
                // fall back to the first article block still in LOADING, so a block in DATA,
                // REFRESHING or ERROR is never picked by the fallback. For example, with n1 in
                // DATA and n2 in LOADING, a result with categoryId null lands on n2. If neither
                // lookup finds a block, the list is published unchanged.
                val homeBlocks = mutableListOf<HomeBlockEntity>()
                    .also { it.addAll(state.homeBlocks) }
                (homeBlocks
                    .filterIsInstance<HomeBlockEntity.HomeArticles>()
                    .find { it.info.categoryId == input.categoryId }
                    ?: homeBlocks
                        .filterIsInstance<HomeBlockEntity.HomeArticles>()
                        .find { it.scene == HomeBlockScene.LOADING })
                    ?.let { articleBlock ->
                        val index = homeBlocks.indexOf(articleBlock)
                        // Unlike videos and galleries, articles also replace the block's info from
                        // the result, and a null name or id becomes empty text. After the
                        // fallback, this relabels the block with whatever category the result
                        // reports.
                        homeBlocks[index] = articleBlock.copy(
                            scene = input.articles.checkDataScene(),
                            articles = input.articles.orEmpty(),
                            info = HomeMediaEntity(
                                title = input.categoryName.orEmpty(),
                                categoryId = input.categoryId.orEmpty()
                            )
                        )
                    }
                next(
                    state = state.copy(
                        homeBlocks = homeBlocks
                    )
                )
            }

            is HomeInput.Internal.CommentaryResult -> {
                // Commentaries also record the match id; a later structure rebuild copies it
                // forward into the new block.
                val homeBlocks = mutableListOf<HomeBlockEntity>()
                    .also { it.addAll(state.homeBlocks) }
                next(
                    state = state.copy(
                        homeBlocks = homeBlocks.apply {
                            // Indexed in the old list for the same reason as the header branch.
                            state.homeBlocks
                                .filterIsInstance<HomeBlockEntity.HomeCommentaries>()
                                .firstOrNull()
                                ?.let { commentariesBlock ->
                                    val index = state.homeBlocks.indexOf(commentariesBlock)
                                    homeBlocks[index] = commentariesBlock.copy(
                                        scene = input.commentaries.checkDataScene(),
                                        matchId = input.matchId,
                                        commentaries = input.commentaries
                                    )
                                }
                        }
                    )
                )
            }

            is HomeInput.Internal.VideosResult -> {
                // Video results use the same category-then-LOADING lookup as articles, but they
                // keep the block's own info, so its title and category stay as built from the
                // structure.
                val homeBlocks = mutableListOf<HomeBlockEntity>()
                    .also { it.addAll(state.homeBlocks) }
                (homeBlocks
                    .filterIsInstance<HomeBlockEntity.HomeVideos>()
                    .find { it.info.categoryId == input.categoryId }
                    ?: homeBlocks
                        .filterIsInstance<HomeBlockEntity.HomeVideos>()
                        .find { it.scene == HomeBlockScene.LOADING })
                    ?.let { videoBlock ->
                        val index = homeBlocks.indexOf(videoBlock)
                        // videos is stored as received, without the orEmpty applied to articles,
                        // while the scene turns EMPTY for null or empty data.
                        homeBlocks[index] = videoBlock.copy(
                            scene = input.videos.checkDataScene(),
                            videos = input.videos
                        )
                    }
                next(
                    state = state.copy(
                        homeBlocks = homeBlocks
                    )
                )
            }

            is HomeInput.Internal.StandingsResult -> {
                // Standings results update the first HomeStandings block and also work out whether
                // its open-standings button shows.
                val homeBlocks = mutableListOf<HomeBlockEntity>()
                    .also { it.addAll(state.homeBlocks) }
                homeBlocks
                    .filterIsInstance<HomeBlockEntity.HomeStandings>()
                    .firstOrNull()
                    ?.let { standingsBlock ->
                        val index = homeBlocks.indexOf(standingsBlock)
                        // The button shows only if the bottom menu has a SEASON entry whose
                        // STANDINGS subitem is visible. A missing entry, subitem list or subitem
                        // yields false, because the null-safe chain is compared with == true.
                        homeBlocks[index] =
                            standingsBlock.copy(
                                scene = input.standings.checkDataScene(),
                                standings = input.standings.orEmpty(),
                                isOpenStandingsButtonVisible = config.bottomMenu
                                    .filterIsInstance<MenuItem.MenuItemEntity>()
                                    .find { it.menuId == MenuId.SEASON }
                                    ?.subitems
                                    ?.find { it.menuId == MenuId.STANDINGS }
                                    ?.isVisible == true
                            )
                    }
                next(
                    state = state.copy(
                        homeBlocks = homeBlocks
                    )
                )
            }

            is HomeInput.Internal.GalleriesResult -> {
                // Gallery results follow the video branch: category id first, then the first
                // LOADING gallery block, with galleries stored as received.
                val homeBlocks = mutableListOf<HomeBlockEntity>()
                    .also { it.addAll(state.homeBlocks) }
                (homeBlocks
                    .filterIsInstance<HomeBlockEntity.HomeGalleries>()
                    .find { it.info.categoryId == input.categoryId }
                    ?: homeBlocks
                        .filterIsInstance<HomeBlockEntity.HomeGalleries>()
                        .find { it.scene == HomeBlockScene.LOADING })
                    ?.let { galleryBlock ->
                        val index = homeBlocks.indexOf(galleryBlock)
                        homeBlocks[index] = galleryBlock.copy(
                            scene = input.galleries.checkDataScene(),
                            galleries = input.galleries
                        )
                    }
                next(
                    state = state.copy(
                        homeBlocks = homeBlocks
                    )
                )
            }

            is HomeInput.Internal.HomeStructureResult -> {
                // Rebuilds the whole block list in structure order and gathers one loading command
                // per data-backed item. Blocks with no loader get scene DATA at once.
                val homeBlocks = mutableListOf<HomeBlockEntity>()
                // Collected commands are returned alongside the new state through next.
                val homeItemInfoList = mutableListOf<GabaCmd<HomeInput>>()
                // The match comes from this result and not from the old state. A null homeMatch
                // drops predictor and motm blocks and sends results down the non-live path.
                val matchInfo = input.homeMatch?.matchInfo
                val isMatchLive = matchInfo?.isLive == true

                // Items with no branch here add nothing, because when is used as a statement.
                input.structure.items.forEach { itemInfo ->
                    when (itemInfo) {
                        is HomeHeaderInfo -> {
                            // Each loadable item looks up its previous block of the same kind.
                            // That block's scene picks the new scene and the cache flag, and its
                            // content is carried over so it stays visible while reloading.
                            val headerBlock =
                                state.homeBlocks.filterIsInstance<HomeBlockEntity.HomeHeader>()
                                    .firstOrNull()

                            // No previous header means a null scene, which gives true. A previous
                            // scene whose hasContent() is true gives false.
                            val shouldUseCache =
                                headerBlock?.scene.shouldUseCache()

                            // The header loader gets the structure's header item, the match, and
                            // the image and sponsor from that item's matchInfo; a missing sponsor
                            // becomes empty.
                            homeItemInfoList += LoadHeader(
                                useCache = shouldUseCache,
                                homeHeaderInfo = itemInfo,
                                headerMatchEntity = HeaderMatchEntity(
                                    match = input.homeMatch,
                                    headerImageUrl = itemInfo.matchInfo?.imageUrl,
                                    sponsor = itemInfo.matchInfo?.sponsor
                                        .orEmpty(),
                                ),
                                kenticoContentRepository = kenticoContentRepository
                            )
                            // For example, a previous header in DATA is re-added as REFRESHING
                            // with its old header, while a first load adds a LOADING block with an
                            // empty header.
                            homeBlocks +=
                                HomeBlockEntity.HomeHeader(
                                    scene = getNextScene(headerBlock?.scene),
                                    header = headerBlock?.header.orEmpty()
                                )
                        }

                        is PredictorInfo -> {
                            // Predictor and motm blocks need match info and are skipped without
                            // it. They are ready at once, so no command is queued for them.
                            if (matchInfo != null) {
                                homeBlocks +=
                                    HomeBlockEntity.HomePredictor(
                                        scene = HomeBlockScene.DATA,
                                        predictor = itemInfo,
                                        match = matchInfo
                                    )
                            }
                        }

                        is MotmInfo -> {
                            if (matchInfo != null) {
                                homeBlocks +=
                                    HomeBlockEntity.HomeMotm(
                                        scene = HomeBlockScene.DATA,
                                        motm = itemInfo,
                                        match = matchInfo
                                    )
                            }
                        }

                        is TriviaInfo -> {
                            // Trivia and qualifio blocks carry only the structure item and need no
                            // loader.
                            homeBlocks += HomeBlockEntity.HomeTrivia(
                                scene = HomeBlockScene.DATA,
                                trivia = itemInfo
                            )
                        }
                        is QualifioInfo -> {
                            homeBlocks += HomeBlockEntity.HomeQualifio(
                                scene = HomeBlockScene.DATA,
                                qualifio = itemInfo
                            )
                        }

                        // One structure slot shows either live commentary or results. isMatchLive
                        // picks commentaries during a live match and the results schedule
                        // otherwise.
                        ResultsInfo -> if (isMatchLive) {
                            // The previous commentaries block supplies the scene, comments and
                            // match id until LoadCommentaries answers.
                            val matchInfoBlock =
                                state.homeBlocks.filterIsInstance<HomeBlockEntity.HomeCommentaries>()
                                    .firstOrNull()

                            val shouldUseCache =
                                matchInfoBlock?.scene.shouldUseCache()

                            homeBlocks += HomeBlockEntity.HomeCommentaries(
                                scene = getNextScene(matchInfoBlock?.scene),
                                commentaries = matchInfoBlock?.commentaries.orEmpty(),
                                matchId = matchInfoBlock?.matchId.orEmpty()
                            )

                            // The command gets the live match's id. isMatchLive being true implies
                            // matchInfo was not null here.
                            homeItemInfoList += LoadCommentaries(
                                useCached = shouldUseCache,
                                matchId = matchInfo?.matchId!!,
                                soccerRepository = soccerRepository
                            )

                        } else {
                            // Not live or no match: the results block keeps its previous results,
                            // possibly null, and LoadResults runs for the configured team.
                            val scheduleBlock =
                                state.homeBlocks.filterIsInstance<HomeBlockEntity.HomeResults>()
                                    .firstOrNull()

                            val shouldUseCache =
                                scheduleBlock?.scene.shouldUseCache()

                            homeBlocks += HomeBlockEntity.HomeResults(
                                scene = getNextScene(scheduleBlock?.scene),
                                results = scheduleBlock?.results
                            )

                            homeItemInfoList += LoadResults(
                                useCached = shouldUseCache,
                                teamId = config.teamId,
                                resultsInteractor = resultsInteractor
                            )
                        }

                        is NewsInfo -> {
                            // findLast picks the last old article block with this category id. If
                            // a category appears twice in the structure, both new blocks inherit
                            // from that same last block.
                            val articlesBlock =
                                state
                                    .homeBlocks
                                    .filterIsInstance<HomeBlockEntity.HomeArticles>()
                                    .findLast { it.info.categoryId == itemInfo.news.categoryId }

                            val shouldUseCache =
                                articlesBlock?.scene.shouldUseCache()

                            // Each news item gets its own loader with the shared item cap.
                            homeItemInfoList += LoadArticles(
                                useCached = shouldUseCache,
                                itemInfo = itemInfo,
                                maxItemCount = MEDIA_ITEMS_LIMIT,
                                kenticoContentRepository = kenticoContentRepository
                            )

                            // info comes from the structure item, so the block's category id
                            // matches the one LoadArticles was given.
                            homeBlocks += HomeBlockEntity.HomeArticles(
                                scene = getNextScene(articlesBlock?.scene),
                                articles = articlesBlock?.articles.orEmpty(),
                                info = itemInfo.news,
                            )
                        }

                        is StandingsInfo -> {
                            // Standings reuse the first old standings block, including its button
                            // flag, until a StandingsResult recomputes that flag.
                            val standingsBlock =
                                state
                                    .homeBlocks
                                    .filterIsInstance<HomeBlockEntity.HomeStandings>()
                                    .firstOrNull()

                            val shouldUseCache =
                                standingsBlock?.scene.shouldUseCache()

                            // Competition and season ids come from the structure item, and the
                            // team id comes from config.
                            homeItemInfoList += LoadStandings(
                                useCached = shouldUseCache,
                                currentTeamId = config.teamId,
                                competitionId = itemInfo.competition.id,
                                seasonId = itemInfo.competition.seasonId,
                                soccerRepository = soccerRepository
                            )

                            // A first load hides the button, because a null block makes the flag
                            // false.
                            homeBlocks += HomeBlockEntity.HomeStandings(
                                scene = getNextScene(standingsBlock?.scene),
                                standings = standingsBlock?.standings.orEmpty(),
                                isOpenStandingsButtonVisible = standingsBlock?.isOpenStandingsButtonVisible == true
                            )
                        }

                        is VideosInfo -> {
                            // Video blocks follow the article pattern: the last old block with the
                            // same category id, their own loader, and content carried over.
                            val videosBlock =
                                state
                                    .homeBlocks
                                    .filterIsInstance<HomeBlockEntity.HomeVideos>()
                                    .findLast { it.info.categoryId == itemInfo.videos.categoryId }

                            val shouldUseCache =
                                videosBlock?.scene.shouldUseCache()

                            homeItemInfoList += LoadVideos(
                                useCached = shouldUseCache,
                                itemInfo = itemInfo,
                                maxItemCount = MEDIA_ITEMS_LIMIT,
                                kenticoContentRepository = kenticoContentRepository
                            )

                            homeBlocks += HomeBlockEntity.HomeVideos(
                                scene = getNextScene(videosBlock?.scene),
                                info = itemInfo.videos,
                                videos = videosBlock?.videos.orEmpty(),
                            )
                        }

                        is GalleryInfo -> {
                            // Galleries do the same, keyed by the gallery category id.
                            val galleriesBlock =
                                state
                                    .homeBlocks
                                    .filterIsInstance<HomeBlockEntity.HomeGalleries>()
                                    .findLast { it.info.categoryId == itemInfo.galleries.categoryId }

                            val shouldUseCache =
                                galleriesBlock?.scene.shouldUseCache()

                            homeItemInfoList += LoadGalleries(
                                useCached = shouldUseCache,
                                itemInfo = itemInfo,
                                maxItemCount = MEDIA_ITEMS_LIMIT,
                                kenticoContentRepository = kenticoContentRepository
                            )

                            homeBlocks += HomeBlockEntity.HomeGalleries(
                                scene = getNextScene(galleriesBlock?.scene),
                                info = itemInfo.galleries,
                                galleries = galleriesBlock?.galleries.orEmpty(),
                            )
                        }

                        is AdsInfo -> {
                            // An ads item without an image adds no block at all.
                            itemInfo.image?.let {
                                homeBlocks += HomeBlockEntity.HomeAds(
                                    scene = HomeBlockScene.DATA,
                                    image = itemInfo.image,
                                    url = itemInfo.url,
                                )
                            }
                        }

                        is AdsCarouselInfo -> {
                            // The carousel keeps only items with an image, and the block is still
                            // added when that leaves the list empty.
                            homeBlocks += HomeBlockEntity.HomeAdsCarousel(
                                scene = HomeBlockScene.DATA,
                                title = itemInfo.title,
                                adsList = itemInfo.items.filter { it.image != null }
                            )
                        }

                        is StoriesInfo -> {
                            // The stories block carries the injected token, and no loader is
                            // queued for it.
                            homeBlocks += HomeBlockEntity.HomeStories(
                                scene = HomeBlockScene.DATA,
                                token = storylyToken
                            )
                        }
                    }
                }

                // The screen scene becomes DATA straight away, while per-block scenes show which
                // parts are still loading. The old list is dropped, so a block kind missing from
                // the new structure disappears.
                next(
                    state = state.copy(
                        scene = Scene.DATA,
                        homeBlocks = homeBlocks,
                        items = input.structure.items,
                        matchInfo = matchInfo
                    ),
                    homeItemInfoList
                )
            }

            else -> next(state)
        }
    }

    /**
     * Maps inputs to one-off output events, where null means no event. It reads the state passed
     * in and, for some actions, the login status and the sign-in provider; it returns no new
     * state.
     */
    override fun produceEvent(state: HomeState, input: HomeInput): HomeOutputEvent? {
        return when (input) {
            is HomeInput.Ui.Action.ProfileClick -> {
                // Logged-in users go to their account. Others go to the sign-in screen for the
                // configured provider type, with no screen to open afterward.
                if (preferenceRepository.isLoggedIn()) {
                    HomeOutputEvent.OpenAccount
                } else {
                    // when covers NATIVE, ASSE and CF_MONTREAL as an expression, so a new provider
                    // type must be handled here before this compiles.
                    when (SsoProvider.ssoProviderType) {
                        SsoProviderType.NATIVE -> HomeOutputEvent.OpenSignInNative(null, null)
                        SsoProviderType.ASSE -> HomeOutputEvent.OpenSignInWeb(null)
                        SsoProviderType.CF_MONTREAL -> HomeOutputEvent.OpenMontrealWebView(null, null)
                    }
                }
            }

            is HomeInput.Ui.Action.HeroArticleClick -> {
                // Hero and list article clicks open the same article screen by id.
                HomeOutputEvent.OpenArticle(input.articleId)
            }

            is HomeInput.Ui.Action.ArticleClick -> {
                HomeOutputEvent.OpenArticle(input.articleId)
            }

            is HomeInput.Ui.Action.ArticleCategoryClick -> {
                // The category name is read from the article block with the same id; if none is
                // found, it is empty text.
                HomeOutputEvent.OpenArticleCategory(
                    categoryId = input.categoryId,
                    categoryName = state.homeBlocks
                        .filterIsInstance<HomeBlockEntity.HomeArticles>()
                        .find { it.info.categoryId == input.categoryId }
                        ?.info
                        ?.title
                        .orEmpty()
                        .toStringKMM()
                )
            }

            is HomeInput.Ui.Action.HeroVideoClick -> {
                // Hero videos open without a category, so the name is empty text.
                HomeOutputEvent.OpenVideo(
                    videoId = input.videoId,
                    categoryId = null,
                    categoryName = "".toStringKMM()
                )
            }

            is HomeInput.Ui.Action.VideoClick -> {
                // The title comes from the video block with the input's category id, or is empty
                // when no block matches.
                HomeOutputEvent.OpenVideo(
                    videoId = input.videoId,
                    categoryId = input.categoryId,
                    categoryName = state.homeBlocks
                        .filterIsInstance<HomeBlockEntity.HomeVideos>()
                        .find { it.info.categoryId == input.categoryId }
                        ?.info
                        ?.title
                        .orEmpty()
                        .toStringKMM()
                )
            }

            is HomeInput.Ui.Action.VideoCategoryClick -> {
                HomeOutputEvent.OpenVideoCategory(
                    categoryId = input.categoryId,
                    categoryName = state.homeBlocks
                        .filterIsInstance<HomeBlockEntity.HomeVideos>()
                        .find { it.info.categoryId == input.categoryId }
                        ?.info
                        ?.title
                        .orEmpty()
                        .toStringKMM()
                )
            }

            is HomeInput.Ui.Action.HeroGalleryClick -> {
                // Hero and regular gallery clicks both open the gallery by album id.
                HomeOutputEvent.OpenGallery(input.albumId)
            }

            is HomeInput.Ui.Action.GalleryCategoryClick -> {
                HomeOutputEvent.OpenGalleryCategory(
                    categoryId = input.categoryId,
                    categoryName = state.homeBlocks
                        .filterIsInstance<HomeBlockEntity.HomeGalleries>()
                        .find { it.info.categoryId == input.categoryId }
                        ?.info?.title
                        .orEmpty()
                        .toStringKMM()
                )
            }

            is HomeInput.Ui.Action.GalleryClick -> HomeOutputEvent.OpenGallery(input.albumId)
            is HomeInput.Ui.Action.HeroLiveClick -> HomeOutputEvent.OpenMatchCenter(
                matchId = input.matchId,
                isFutureMatch = state.matchInfo?.isPreMatch == true
            )

            is HomeInput.Ui.Action.HeroMatchCenterClick -> HomeOutputEvent.OpenMatchCenter(
                matchId = input.matchId,
                isFutureMatch = state.matchInfo?.isPreMatch == true
            )

            is HomeInput.Ui.Action.CommentsViewMoreClick -> HomeOutputEvent.OpenMatchCenter(
                matchId = input.matchId,
                isFutureMatch = state.matchInfo?.isPreMatch == true,
                tab = "COMMENTS"
            )

            is HomeInput.Ui.Action.HeroPredictorClick,
            is HomeInput.Ui.Action.HeroMOTMClick -> null

            is HomeInput.Ui.Action.CalendarOpenMatchCenterClick -> HomeOutputEvent.OpenMatchCenter(
                matchId = input.matchId,
                isFutureMatch = state.homeBlocks.filterIsInstance<HomeBlockEntity.HomeResults>().firstOrNull()
                    ?.results?.schedule?.firstOrNull { it.match?.matchId == input.matchId }?.match?.isPreMatch == true
            )

            is HomeInput.Ui.Action.CalendarAddToCalendarClick -> HomeOutputEvent.AddToCalendar(
                calendarEvent = calendarEventMapper.map(match = input.match),
            )

            is HomeInput.Ui.Action.CalendarBuyTicketsClick -> input.ticketsUrl?.let { url ->
                HomeOutputEvent.BuyTickets(url)
            }

            is HomeInput.Ui.Action.StandingsClick -> {
                // Opening standings needs no data from the state.
                HomeOutputEvent.OpenStandings
            }

            is HomeInput.Ui.Action.HeroSponsorClick -> input.sponsorUrl?.let { url ->
                HomeOutputEvent.OpenAds(url)
            }

            is HomeInput.Ui.Action.AdsClick -> HomeOutputEvent.OpenAds(input.url)

            is HomeInput.Ui.Action.PredictorBlockBtnClick -> null
            is HomeInput.Ui.Action.PredictorBlockSponsorClick -> input.sponsor.url?.let { url ->
                HomeOutputEvent.OpenAds(url)
            }

            is HomeInput.Ui.Action.MotmBlockBtnClick -> null
            is HomeInput.Ui.Action.MotmBlockSponsorClick -> input.sponsor.url?.let { url ->
                HomeOutputEvent.OpenAds(url)
            }

            is HomeInput.Ui.Action.TriviaBlockBtnClick -> {
                // Trivia needs a sign-in provider; without one, the click produces no event.
                if (SsoProvider.hasProvider) {
                    // Logged-out users are sent to sign in, web or native depending on the
                    // provider, with TRIVIA as the screen to open after login.
                    if (preferenceRepository.isLoggedIn()) {
                        HomeOutputEvent.OpenTrivia
                    } else {
                        if (SsoProvider.isWeb) {
                            HomeOutputEvent.OpenSignInWeb(ScreenAfterLogin.TRIVIA)
                        } else {
                            HomeOutputEvent.OpenSignInNative(ScreenAfterLogin.TRIVIA, null)
                        }
                    }
                } else {
                    null
                }
            }

            is HomeInput.Ui.Action.QualifioBlockBtnClick -> {
                // Qualifio settings come from the block whose qualifio id matches. info is null if
                // none matches, and the checks below then treat it as a block with no URL and no
                // login requirement.
                val info = state
                    .homeBlocks
                    .filterIsInstance<HomeBlockEntity.HomeQualifio>()
                    .find { it.qualifio.id == input.id }
                    ?.qualifio

                // A block without a quiz of its own opens the hub of its games.
                if (info?.url.isNullOrEmpty() && config.qualifioConfig.qualifioHubMain.isNotEmpty()) {
                    // This early return skips the login checks below, so the hub opens even for a
                    // block that asks for login.
                    return HomeOutputEvent.OpenQualifio
                }
                // A login-only quiz with no provider to sign in through gives no event.
                if (!SsoProvider.hasProvider && info?.isLoginRequired == true) {
                    return null
                }
                // Logged out and login required: the provider type picks the sign-in route, with
                // QUALIFIO_QUIZ as the screen to return to. The native and CF_MONTREAL routes also
                // carry the quiz id.
                if (!preferenceRepository.isLoggedIn() && info?.isLoginRequired == true) {
                    when (SsoProvider.ssoProviderType) {
                        SsoProviderType.NATIVE -> {
                            HomeOutputEvent.OpenSignInNative(
                                screenAfterLogin = ScreenAfterLogin.QUALIFIO_QUIZ,
                                targetId = info?.id
                            )
                        }

                        SsoProviderType.ASSE -> {
                            HomeOutputEvent.OpenSignInWeb(
                                screenAfterLogin = ScreenAfterLogin.QUALIFIO_QUIZ
                            )
                        }

                        SsoProviderType.CF_MONTREAL -> {
                            HomeOutputEvent.OpenMontrealWebView(
                                screenAfterLogin = ScreenAfterLogin.QUALIFIO_QUIZ,
                                targetId = info?.id
                            )
                        }
                    }
                } else {
                    // Otherwise the URL comes from jwtManager using the stored token data, and a
                    // null result becomes empty text. For example, with no matching block and no
                    // hub configured, this is reached with a null URL and login not required.
                    val url = jwtManager.qualifioUrl(
                        qualifioUrl = info?.url,
                        qualifioTokenData = preferenceRepository.qualifioTokenData,
                        qualifioLoginRequired = info?.isLoginRequired ?: false
                    ).orEmpty()
                    // Login-required quizzes open as a portal and others as a plain quiz, both
                    // titled with the block title or empty text.
                    if (info?.isLoginRequired == true) {
                        HomeOutputEvent.OpenQualifioPortal(
                            url = url,
                            scheme = BuildKonfig.NOTIFICATION_SERVICE_FIREBASE_TOPIC_PREFIX!!,
                            title = info?.title.orEmpty()
                        )
                    } else {
                        HomeOutputEvent.OpenQualifioQuiz(
                            url = url,
                            scheme = BuildKonfig.NOTIFICATION_SERVICE_FIREBASE_TOPIC_PREFIX!!,
                            title = info?.title.orEmpty()
                        )
                    }
                }
            }
            is HomeInput.Ui.Action.QualifioBlockPortal -> {
                // The portal needs a sign-in provider; without one, there is no event.
                if (!SsoProvider.hasProvider) {
                    return null
                }
                if (preferenceRepository.isLoggedIn()) {
                    // The portal URL is always built as login-required from config, not from any
                    // block.
                    HomeOutputEvent.OpenQualifioPortal(
                        url = jwtManager.qualifioUrl(
                            qualifioUrl = config.qualifioPortal.url,
                            qualifioTokenData = preferenceRepository.qualifioTokenData,
                            qualifioLoginRequired = true
                        ).orEmpty(),
                        scheme = BuildKonfig.NOTIFICATION_SERVICE_FIREBASE_TOPIC_PREFIX!!,
                        title = config.qualifioPortal.title
                    )
                } else {
                    // Logged-out users sign in first, with QUALIFIO_PORTAL as the return screen
                    // and no target id.
                    when (SsoProvider.ssoProviderType) {
                        SsoProviderType.NATIVE -> {
                            HomeOutputEvent.OpenSignInNative(
                                screenAfterLogin = ScreenAfterLogin.QUALIFIO_PORTAL,
                                targetId = null
                            )
                        }
                        SsoProviderType.ASSE -> {
                            HomeOutputEvent.OpenSignInWeb(
                                screenAfterLogin = ScreenAfterLogin.QUALIFIO_PORTAL
                            )
                        }

                        SsoProviderType.CF_MONTREAL -> {
                            HomeOutputEvent.OpenMontrealWebView(
                                screenAfterLogin = ScreenAfterLogin.QUALIFIO_PORTAL,
                                targetId = null
                            )
                        }
                    }
                }
            }
            is HomeInput.Ui.ScrollToTop -> HomeOutputEvent.ScrollToTop

            is HomeInput.Ui.Action.StoryClick -> input.url?.let { url ->
                HomeOutputEvent.OpenStorylyUrl(input.title.orEmpty(), url)
            }

            else -> null
        }
    }

    /**
     * Scene for a rebuilt block: a block that had DATA turns REFRESHING so its content stays
     * shown. Any other previous scene, or none, gives LOADING; for example, ERROR becomes LOADING.
     */
    private fun getNextScene(scene: HomeBlockScene?) =
        if (scene == HomeBlockScene.DATA) {
            HomeBlockScene.REFRESHING
        } else {
            HomeBlockScene.LOADING
        }

    /**
     * Returns true unless the previous scene reports content. A new or contentless block therefore
     * passes useCache true to its loader, while a block already showing content passes false.
     */
    private fun HomeBlockScene?.shouldUseCache() =
        if (this?.hasContent() == true) {
            false
        } else {
            true
        }

    /**
     * Gives EMPTY for null or empty lists and DATA otherwise, without looking at the elements; for
     * example, listOf(null) counts as DATA.
     */
    private fun List<*>?.checkDataScene(): HomeBlockScene =
        if (this.isNullOrEmpty()) {
            HomeBlockScene.EMPTY
        } else {
            HomeBlockScene.DATA
        }

    /**
     * Says what failed in LoadingFailed. Fixed objects name single blocks, and data classes carry
     * a category id for the three media kinds. value joins the prefix and the id; for example,
     * ArticlesKey("n1").value is "articlesLoadingn1".
     */
    sealed class LoadingKey(open val value: String) {
        object HomeStructureKey : LoadingKey(HOME_LOADING_KEY)
        object HeaderKey : LoadingKey(HEADER_LOADING_KEY)
        object ResultsKey : LoadingKey(RESULTS_LOADING_KEY)
        /**
         * Equality uses only categoryId, so two keys for the same category are equal, and reduce
         * matches blocks by that id.
         */
        data class ArticlesKey(val categoryId: String) :
            LoadingKey(ARTICLES_LOADING_KEY + categoryId)

        data class GalleriesKey(val categoryId: String) :
            LoadingKey(GALLERIES_LOADING_KEY + categoryId)

        object CommentariesKey : LoadingKey(COMMENTARY_LOADING_KEY)
        object StandingsKey : LoadingKey(STANDING_LOADING_KEY)
        data class VideosKey(val categoryId: String) :
            LoadingKey(VIDEOS_LOADING_KEY + categoryId)
    }
}

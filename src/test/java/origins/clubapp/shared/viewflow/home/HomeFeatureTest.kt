/*
 * Runs the home feature and its parts against a local stubs server, with config, soccer and
 * content repositories built as the app's DI builds them. The repositories are lazy, so they reach
 * the server started in `@Before` for the current test. Tests drive a Store made from HomeFeature:
 * they send inputs through the InputConsumer paired with each state, and wait on the state flow
 * for a predicate. Single calls are swapped out with Kotlin delegation, either to make a block
 * fail or to count reloads. A custom dispatcher shrinks the auto-update delays. Other tests map
 * stub matches into hero slides and follow a quiz that needs sign-in.
 */
package origins.clubapp.shared.viewflow.home

import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.cache.core.Loader
import com.galvimex.cache.core.suspendLoader
import com.galvimex.coreui.ImageResourceProviderImpl
import com.galvimex.coreui.StringResourceProviderImpl
import com.galvimex.coreui.TextStyleResourceProviderImpl
import com.galvimex.coreui.utils.JwtManagerImpl
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.cache.PlatformCache
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.data.config.CompetitionMapper
import origins.clubapp.shared.data.config.ConfigMapper
import origins.clubapp.shared.data.config.ConfigRepositoryImpl
import origins.clubapp.shared.data.config.ForceUpdateMapper
import origins.clubapp.shared.data.kentico.home.HeaderInfoMapper
import origins.clubapp.shared.data.kentico.home.HomeStructureMapper
import origins.clubapp.shared.data.kentico.home.SponsorMapper
import origins.clubapp.shared.data.kentico.media.CategoryMapper
import origins.clubapp.shared.data.kentico.player.PlayerRoleMapper
import origins.clubapp.shared.data.preference.PreferenceRepositoryImpl
import origins.clubapp.shared.di.common.CommonDI
import origins.clubapp.shared.di.common.CommonPlatformDI
import origins.clubapp.shared.di.config.ConfigPlatformDI
import origins.clubapp.shared.di.kentiko.KenticoDI
import origins.clubapp.shared.di.lang.KenticoLangPlugin
import origins.clubapp.shared.di.preference.PreferencePlatformDI
import origins.clubapp.shared.di.soccer.SoccerDI
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.models.home.HeaderMatchEntity
import origins.clubapp.shared.domain.models.home.HomeMatchEntity
import origins.clubapp.shared.domain.models.home.HomeStructure
import origins.clubapp.shared.domain.models.home.HomeStructureEntity
import origins.clubapp.shared.domain.models.home.MediaHeaderEntity
import origins.clubapp.shared.domain.models.media.article.ArticleEntity
import origins.clubapp.shared.domain.models.media.video.VideoEntity
import origins.clubapp.shared.domain.models.media.video.VideosResponse
import origins.clubapp.shared.domain.models.profile.TokenData
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.domain.repositories.soccer.SoccerCompetitionParameter
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.domain.utils.ExactTime
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.log.AppLogger
import origins.clubapp.shared.product.ProductAvailability
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.home.cmds.LoadHome
import origins.clubapp.shared.viewflow.home.interactors.HomeResultsInteractor
import origins.clubapp.shared.viewflow.home.interactors.HomeStructureInteractor
import origins.clubapp.shared.viewflow.home.mapper.HomeAnalyticsMapper
import origins.clubapp.shared.viewflow.home.mapper.HomeHeroMapper
import origins.clubapp.shared.viewflow.home.model.HomeBlockEntity
import origins.clubapp.shared.viewflow.home.model.HomeBlockScene
import origins.clubapp.shared.viewflow.home.model.HomeHeroUi
import origins.clubapp.shared.viewflow.matchcenter.soccer.mapper.ScorerNameMapper
import origins.clubapp.shared.viewflow.schedule.mappers.CalendarEventMapper
import origins.clubapp.stubs.StubsServer
import java.io.IOException
import java.nio.file.Paths
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

/**
 * The home feature against the stubs server: the config's home sequence, the club's matches and
 * the content, built as ConfigDI, SoccerDI and KenticoDI build them.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeatureTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun nativeSignIn() {
            // Set before any test, so the sign-in step below ends in the native sign-in event.
            System.setProperty("SSO_TYPE", "native")
        }
    }

    private lateinit var stubs: StubsServer
    private val localeManager = LocaleManager { "en" }
    /**
     * Real wall-clock time; only the delays are sped up.
     */
    private val clock = object : ExactTime {
        override fun currentTimeMillis() = System.currentTimeMillis()
    }
    /**
     * Lazy, so the Robolectric application exists by the time it is first used.
     */
    private val common by lazy { CommonDI(CommonPlatformDI(false, null), PlatformCache(RuntimeEnvironment.getApplication(), null), false) }
    /**
     * A getter, so it reads the current server's port each time; it must not be used before
     * `startStubs`.
     */
    private val url get() = "http://127.0.0.1:${stubs.port()}"

    @Before
    fun startStubs() {
        stubs = StubsServer(0, Paths.get("stubs/data").toAbsolutePath()).start()
    }

    @After
    fun stopStubs() = stubs.stop()

    /**
     * Fetched once per test instance, on first access, by blocking on the first result of a load
     * that does not allow cached data.
     */
    private val config: ConfigEntity by lazy {
        val competitionMapper = CompetitionMapper()
        val sponsorMapper = SponsorMapper()
        runBlocking {
            ConfigRepositoryImpl(
                "$url/config/app",
                ConfigPlatformDI(RuntimeEnvironment.getApplication()).provideConfigStorage(common.provideJson(), localeManager),
                ConfigMapper(
                    ForceUpdateMapper(2),
                    competitionMapper,
                    HomeStructureMapper(HeaderInfoMapper(sponsorMapper), competitionMapper, CategoryMapper().latestCategory, sponsorMapper),
                    PlayerRoleMapper(),
                ),
                common.createBaseHttpClient(null) {
                    defaultRequest { header("x-account-key", StubsServer.ACCOUNT_KEY) }
                    install(KenticoLangPlugin) { pluginLocaleManager = localeManager }
                },
            ).loadConfig().toFlow(false).first().data
        }
    }
    private val soccer: SoccerRepository by lazy { SoccerDI(common, "$url/api/", StubsServer.ACCOUNT_KEY, localeManager).soccerRepository }
    /**
     * The content repository takes the loaded config, so building it also loads the config.
     */
    private val content: KenticoContentRepository by lazy {
        KenticoDI(common, "$url/kentico/", StubsServer.ACCOUNT_KEY, localeManager, config).kentikoRepository
    }
    /**
     * The store and the quiz test share this instance, so token data saved by the test is seen by
     * the feature.
     */
    private val preferences by lazy {
        PreferenceRepositoryImpl(PreferencePlatformDI(RuntimeEnvironment.getApplication()).providePreferenceStorage(), Json)
    }

    /**
     * The parameter defaults to the real content repository so a test can pass a wrapped one.
     * `toStore` pairs each state with its input consumer, so one value serves both to read and to
     * send.
     */
    private fun store(content: KenticoContentRepository = this.content): Store<Pair<InputConsumer<HomeInput>, HomeState>, HomeOutputEvent> =
        HomeFeature(
            AppLogger(false), config, preferences, soccer, content, clock, "token",
            HomeStructureInteractor(config, soccer), HomeResultsInteractor(config, soccer),
            AnalyticsManager(emptyList()), HomeAnalyticsMapper(), CalendarEventMapper(StringResourceProviderImpl()), JwtManagerImpl(),
        ).start(HomeFeature.initialState).toStore { consumer, state -> consumer to state }

    /**
     * Returns the first HomeState matching the predicate, or throws a timeout exception after 15
     * s.
     */
    private suspend fun Store<Pair<InputConsumer<HomeInput>, HomeState>, *>.await(predicate: (HomeState) -> Boolean): HomeState =
        withTimeout(15_000) { state.asFlow().first { predicate(it.second) } }.second

    /**
     * Sends through the consumer carried by the latest state.
     */
    private fun Store<Pair<InputConsumer<HomeInput>, HomeState>, *>.send(input: HomeInput) = state.value.first.proceed(input)

    /**
     * A block in ERROR counts as settled, which lets the first test wait until the failed block
     * has finished too.
     */
    private fun HomeState.loaded() = scene == Scene.DATA && homeBlocks.none { it.scene == HomeBlockScene.LOADING || it.scene == HomeBlockScene.REFRESHING }

    @Test
    fun aBlockWhoseLoadFailsShowsItsErrorAndTheOthersTheirContent() = runBlocking {
        // Delegates everything to the real repository except videos, whose loader throws an
        // IOException when run.
        val videosDown = object : KenticoContentRepository by content {
            override fun getVideosByCategory(page: String, categoryId: String, perPage: Int): Loader<suspend () -> VideosResponse> =
                suspendLoader { throw IOException("videos down") }
        }
        val store = store(videosDown)
        store.send(HomeInput.Ui.LoadHomeStructure)
        val state = store.await { it.loaded() }
        assertEquals(listOf(HomeBlockScene.ERROR), state.homeBlocks.filterIsInstance<HomeBlockEntity.HomeVideos>().map { it.scene })
        // `distinct()` must give exactly one DATA. An empty list would fail, so at least one other
        // block exists and every other block loaded.
        assertEquals(
            listOf(HomeBlockScene.DATA),
            state.homeBlocks.filter { it !is HomeBlockEntity.HomeVideos }.map { it.scene }.distinct(),
        )
        // Cancels the store so its loads and updates stop before the next test.
        store.cancel()
    }

    /**
     * Delays of the scope are run 1000 times faster, so the 30 s auto-update ticks every 30 ms.
     */
    @OptIn(InternalCoroutinesApi::class)
    private object FastClock : CoroutineDispatcher(), Delay {
        /**
         * Blocks run on the Default pool; only delays are changed.
         */
        override fun dispatch(context: kotlin.coroutines.CoroutineContext, block: Runnable) = Dispatchers.Default.dispatch(context, block)

        /**
         * One scheduler thread, shared by every delay in the scope.
         */
        private val timer = Executors.newSingleThreadScheduledExecutor()

        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
            // Divides the delay by 1000: 30 000 ms becomes 30 ms, and any delay under 1000 ms
            // becomes 0 ms.
            timer.schedule({ continuation.resume(Unit) }, timeMillis / 1000, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun theStructureReloadsByItselfUntilTheUpdateIsCancelled() = runBlocking {
        // Atomic because results arrive on dispatcher threads while the test thread reads the
        // count.
        val structures = AtomicInteger()
        // Returns no matches, so the structure load needs nothing from the server's match data.
        val soccer = object : SoccerRepository by soccer {
            override fun getMatches(competitions: List<SoccerCompetitionParameter>, teamId: String?, startDateInMillis: Long?, endDateInMillis: Long?) =
                suspendLoader { emptyList<origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity>() }
        }
        // A config with an empty manual home sequence keeps each reload minimal.
        val config = ConfigEntity(homeSequence = HomeStructureEntity(manual = HomeStructure.Manual(emptyList())))
        // Counts only structure results and ignores all other inputs.
        val results = object : ResultDispatcher<HomeInput> {
            override suspend fun invoke(input: HomeInput) {
                if (input is HomeInput.Internal.HomeStructureResult) structures.incrementAndGet()
            }
        }
        // Runs LoadHome directly in a FastClock scope and keeps its job to cancel it.
        val job = LoadHome(false, AppLogger(false), config, HomeStructureInteractor(config, soccer), clock)
            .execute(CoroutineScope(FastClock), results)
        // At least three structure results show the load repeating by itself; reaching that takes
        // over 5 s only if the updates stop.
        withTimeout(5_000) { while (structures.get() < 3) delay(10) }
        job.cancel()
        val stopped = structures.get()
        delay(200)
        // 200 ms spans several 30 ms ticks, so an unchanged count shows cancelling the job stopped
        // the reloads.
        assertEquals(stopped, structures.get())
    }

    @Test
    fun theHeroShowsTheHomeMatchBeforeDuringAndAfterIt() = runBlocking {
        // The club's matches in the men's competitions, from the stubs server.
        val matches = soccer.getMatches(config.menCompetitions.map { SoccerCompetitionParameter(it) }, config.teamId).toFlow(false).first().data
        val mapper = HomeHeroMapper(
            StringResourceProviderImpl(), TextStyleResourceProviderImpl(), ImageResourceProviderImpl(),
            ScorerNameMapper(StringResourceProviderImpl()), 4, ProductAvailability, localeManager,
        )
        // `single` fails if the id is missing or repeated among the matches.
        fun slide(id: String) = mapper.mapFrom(HeaderMatchEntity(HomeMatchEntity(matches.single { it.matchId == id }), "hero.jpg", emptyList()))

        // Each cast fails with a ClassCastException if the mapper picks a different slide kind: m6
        // is upcoming, m5 live at 1–0, m4 finished at 1–2.
        val before = slide("m6") as HomeHeroUi.PreMatch
        assertEquals(matches.single { it.matchId == "m6" }.dateInMillis, before.ui.matchDateUtc)
        val live = slide("m5") as HomeHeroUi.LiveMatch
        assertEquals(listOf("1", "0"), listOf(live.ui.homeScore, live.ui.awayScore).map { it.text?.getString() })
        val after = slide("m4") as HomeHeroUi.PostMatch
        assertEquals(listOf("1", "2"), listOf(after.ui.homeScore, after.ui.awayScore).map { it.text?.getString() })
        // Without a match the mapper gives no slide.
        assertEquals(null, mapper.mapFrom(HeaderMatchEntity(null, "hero.jpg", emptyList())))
    }

    @Test
    fun aQuizThatNeedsTheUserGoesThroughSignInAndOpensOnceSignedIn() = runBlocking {
        val store = store()
        store.send(HomeInput.Ui.LoadHomeStructure)
        // Takes the first quiz block that requires login from the loaded home.
        val quiz = store.await { it.loaded() }.homeBlocks.filterIsInstance<HomeBlockEntity.HomeQualifio>().first { it.qualifio.isLoginRequired }.qualifio
        val events = store.outputEvents.asFlow()

        store.state.value.first.proceed(HomeInput.Ui.Action.QualifioBlockBtnClick(quiz.id))
        // Before any token is saved, the click asks for native sign-in, naming the quiz screen and
        // the quiz id to return to.
        assertEquals(HomeOutputEvent.OpenSignInNative(ScreenAfterLogin.QUALIFIO_QUIZ, quiz.id), withTimeout(5_000) { events.first { it is HomeOutputEvent.OpenSignInNative } })

        // Signed in, the sign-in screen hands the quiz id back and the home asks for the quiz again.
        preferences.setProfileTokenData(TokenData("u1", "fan@example.org", "access-token", "refresh-token"))
        // The same click with a token saved must now open the quiz.
        store.state.value.first.proceed(HomeInput.Ui.Action.QualifioBlockBtnClick(quiz.id))
        val open = withTimeout(5_000) { events.first { it is HomeOutputEvent.OpenQualifioPortal } } as HomeOutputEvent.OpenQualifioPortal
        assertEquals(quiz.title, open.title)
        // The portal URL must point at the stubs' quiz page and carry a jwt query parameter.
        assertTrue(open.url, open.url.startsWith("http://127.0.0.1:8099/web/quiz/match?jwt="))
        // Stops the store's work before the stubs server is stopped.
        store.cancel()
    }
}

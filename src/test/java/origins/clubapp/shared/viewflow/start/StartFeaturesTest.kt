/*
 * Covers branches of the splash, deep-link and consent features with real app objects. Each test
 * gets a fresh stubs server. configRepository builds the config repository as the app's DI does,
 * with ForceUpdateMapper given the app version to judge the served config against. The same served
 * config therefore gives a forced update for version 1 and a normal start for version 2. The link
 * test needs no server, and the consent test calls AxeptioFeature's produceEvent and reduce
 * directly, using a movable clock and a recording analytics sink.
 */
package origins.clubapp.shared.viewflow.start

import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import origins.clubapp.shared.analytics.Analytics
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.cache.PlatformCache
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
import origins.clubapp.shared.di.lang.KenticoLangPlugin
import origins.clubapp.shared.di.preference.PreferencePlatformDI
import origins.clubapp.shared.domain.utils.ExactTime
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.viewflow.axeptio.AxeptioEvent
import origins.clubapp.shared.viewflow.axeptio.AxeptioFeature
import origins.clubapp.shared.viewflow.axeptio.AxeptioInput
import origins.clubapp.shared.viewflow.axeptio.mappers.AxeptioAnalyticsMapper
import origins.clubapp.shared.viewflow.axeptio.mappers.AxeptioMapper
import origins.clubapp.shared.viewflow.axeptio.models.AxeptioResult
import origins.clubapp.shared.viewflow.deeplinks.mappers.DeepLinkMapper
import origins.clubapp.shared.viewflow.deeplinks.models.DeepLinkEntity
import origins.clubapp.shared.viewflow.splash.SplashFeature
import origins.clubapp.shared.viewflow.splash.SplashInput
import origins.clubapp.shared.viewflow.splash.SplashOutputEvent
import origins.clubapp.stubs.StubsServer
import java.nio.file.Paths

/**
 * The start features' branches the app tests don't reach (the forced update, the link forms, the
 * consent period), with the config loaded from the stubs server as ConfigDI loads it.
 */
@RunWith(RobolectricTestRunner::class)
class StartFeaturesTest {
    private lateinit var stubs: StubsServer
    private val analytics = AnalyticsManager(emptyList())
    private val localeManager = LocaleManager { "en" }
    /**
     * Lazy, so the Robolectric application is only requested inside a test; it uses the default
     * Json instance.
     */
    private val preferences by lazy {
        PreferenceRepositoryImpl(PreferencePlatformDI(RuntimeEnvironment.getApplication()).providePreferenceStorage(), Json)
    }

    @Before
    fun startStubs() {
        stubs = StubsServer(0, Paths.get("stubs/data").toAbsolutePath()).start()
    }

    @After
    fun stopStubs() = stubs.stop()

    /**
     * Builds a new CommonDI and set of mappers on each call, so every splash run has its own
     * repository. competitionMapper and sponsorMapper are each shared by the two mappers that take
     * them.
     */
    private fun configRepository(appVersion: Long): ConfigRepositoryImpl {
        val context = RuntimeEnvironment.getApplication()
        val common = CommonDI(CommonPlatformDI(false, null), PlatformCache(context, null), false)
        val competitionMapper = CompetitionMapper()
        val sponsorMapper = SponsorMapper()
        return ConfigRepositoryImpl(
            "http://127.0.0.1:${stubs.port()}/config/app",
            ConfigPlatformDI(context).provideConfigStorage(common.provideJson(), localeManager),
            ConfigMapper(
                ForceUpdateMapper(appVersion),
                competitionMapper,
                HomeStructureMapper(HeaderInfoMapper(sponsorMapper), competitionMapper, CategoryMapper().latestCategory, sponsorMapper),
                PlayerRoleMapper()
            ),
            common.createBaseHttpClient(null) {
                // Every config request carries the stubs server's account key and goes through the
                // language plugin with locale "en".
                defaultRequest { header("x-account-key", StubsServer.ACCOUNT_KEY) }
                install(KenticoLangPlugin) { pluginLocaleManager = localeManager }
            }
        )
    }

    @Test
    fun theSplashAsksForTheUpdateTheConfigForcesElseOpensTheMainScreenWithTheLink() = runBlocking {
        // Starts the splash from the static-splash initial state, keeps only the consumer as the
        // store's state, and sends Start with a link. It returns the first output event within 10
        // 000 ms and cancels the store either way the event turns out.
        suspend fun splashEvent(appVersion: Long): SplashOutputEvent {
            val store = SplashFeature(configRepository(appVersion)).start(SplashFeature.initialState(isStaticSplash = true))
                .toStore { consumer, _ -> consumer }
            store.state.value.proceed(SplashInput.Ui.Start("asse://standings"))
            return withTimeout(10_000) { store.outputEvents.asFlow().first() }.also { store.cancel() }
        }
        // The expected URL names a fixed port, not stubs.port(), so it is compared only as text.
        assertEquals(SplashOutputEvent.ForceUpdate("http://127.0.0.1:8099/web/app"), splashEvent(appVersion = 1))
        // Without a forced update, the link given to Start comes back unchanged in OpenMain.
        assertEquals(SplashOutputEvent.OpenMain("asse://standings"), splashEvent(appVersion = 2))
    }

    @Test
    fun eachLinkKindNamesItsScreen() {
        // Covers both the custom scheme and https forms: a query string still maps
        // ("schedule?month=3" gives Schedule), the player id comes from the path ("p42"), Auth
        // keeps the whole link, and an unknown path gives null.
        val mapper = DeepLinkMapper()
        assertEquals(DeepLinkEntity.Standings, mapper.mapFrom("asse://standings"))
        assertEquals(DeepLinkEntity.Schedule, mapper.mapFrom("https://club.example/schedule?month=3"))
        assertEquals(DeepLinkEntity.Results, mapper.mapFrom("asse://results"))
        assertEquals(DeepLinkEntity.Team, mapper.mapFrom("asse://team"))
        assertEquals(DeepLinkEntity.PlayerDetails("p42"), mapper.mapFrom("asse://player/p42"))
        assertEquals(DeepLinkEntity.Auth("asse://auth?code=1"), mapper.mapFrom("asse://auth?code=1"))
        assertNull(mapper.mapFrom("asse://unknown"))
    }

    @Test
    fun theConsentDialogComesBackOnceItsPeriodHasPassedAndItsChoicesSwitchAnalytics() {
        // The ExactTime object below reads this variable, so the test moves the clock by changing
        // it.
        var now = 1_000_000L
        var collecting = true
        // Records only the collection switch; logged events are dropped.
        val firebase = object : Analytics {
            override fun logEvent(name: String, params: Map<String, String>) = Unit
            override fun setCollectionEnabled(enabled: Boolean) {
                collecting = enabled
            }
        }
        // Seven days in milliseconds: 7 × 24 × 3600 × 1000 = 604 800 000.
        val period = 7 * 24 * 3600 * 1000L
        val feature = AxeptioFeature(listOf(firebase), object : ExactTime { override fun currentTimeMillis() = now }, period, preferences, analytics, AxeptioAnalyticsMapper())
        val state = AxeptioFeature.initialState("fr", AxeptioMapper())
        // The consent version is built from the language: "fr" gives "club-app-fr".
        assertEquals("club-app-fr", state.version)

        assertEquals(AxeptioEvent.ShowDialog, feature.produceEvent(state, AxeptioInput.CheckShowingPeriod))
        // The test expects the period to run from the first check at 1 000 000. At 605 799 999,
        // one ms short, no event comes; at 605 800 000 the dialog shows again, so reaching the
        // period exactly is enough.
        now += period - 1
        assertNull(feature.produceEvent(state, AxeptioInput.CheckShowingPeriod))
        now += 1
        assertEquals(AxeptioEvent.ShowDialog, feature.produceEvent(state, AxeptioInput.CheckShowingPeriod))

        // The reduced state is not used; only the side effect on the given Analytics list is
        // checked, with false turning collection off and true turning it back on.
        feature.reduce(state, AxeptioInput.HandleAnalyticsEnabling(listOf(AxeptioResult("firebase", false))))
        assertFalse(collecting)
        feature.reduce(state, AxeptioInput.HandleAnalyticsEnabling(listOf(AxeptioResult("firebase", true))))
        assertTrue(collecting)
    }
}

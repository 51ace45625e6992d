/*
 * Runs the video detail feature against a local stubs server. The content repository is built from
 * the app's own DI pieces and mappers instead of mocks. Each test gets a fresh server in @Before,
 * which is stopped in @After. The repository is lazy, so it reads the server's port only once that
 * server is running. Three extension helpers turn a feature into a store whose state pairs the
 * current input consumer with the feature state, so a test sends inputs through that consumer and
 * waits, with a time limit, for a matching state.
 */
package origins.clubapp.shared.viewflow.media

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.kmm.gaba.base.store.Store
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.cache.PlatformCache
import origins.clubapp.shared.data.kentico.media.CategoryMapper
import origins.clubapp.shared.data.kentico.media.GalleryCategoryMapper
import origins.clubapp.shared.data.kentico.media.GalleryMapper
import origins.clubapp.shared.data.kentico.media.ImageMapper
import origins.clubapp.shared.data.kentico.media.KenticoNewsMapper
import origins.clubapp.shared.data.kentico.media.KenticoPlayerMapper
import origins.clubapp.shared.data.kentico.player.PlayerRoleMapper
import origins.clubapp.shared.data.kentico.shop.ShopMapper
import origins.clubapp.shared.data.media.KenticoContentRepositoryImpl
import origins.clubapp.shared.data.video.VideoMapper
import origins.clubapp.shared.di.common.CommonDI
import origins.clubapp.shared.di.common.CommonPlatformDI
import origins.clubapp.shared.di.lang.KenticoLangPlugin
import origins.clubapp.shared.domain.utils.LocaleManager
import com.galvimex.coreui.StringResourceProviderImpl
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.viewflow.videos.details.VideoDetailFeature
import origins.clubapp.shared.viewflow.videos.details.VideoDetailInput
import origins.clubapp.shared.viewflow.videos.mappers.VideoDetailAnalyticsMapper
import origins.clubapp.stubs.StubsServer
import java.nio.file.Paths

/**
 * The video feature against the stubs server, with the content repository built as KenticoDI
 * builds it: the player's video id, which the app tests can't reach (no YouTube renderer).
 */
@RunWith(RobolectricTestRunner::class)
class MediaFeaturesTest {
    /**
     * Set in startStubs before each test; the lazy repository reads its port, so touching it
     * before startStubs throws.
     */
    private lateinit var stubs: StubsServer
    private val analytics = AnalyticsManager(emptyList())

    @Before
    fun startStubs() {
        // Port 0 is passed, and the client's base URL reads the actual port back through
        // stubs.port() once the server has started.
        stubs = StubsServer(0, Paths.get("stubs/data").toAbsolutePath()).start()
    }

    @After
    fun stopStubs() = stubs.stop()

    private val repository by lazy {
        // One locale, "en", feeds both the language plugin on the client and the mappers, so
        // requests and mapped content agree on language.
        val localeManager = LocaleManager { "en" }
        val common = CommonDI(CommonPlatformDI(false, null), PlatformCache(RuntimeEnvironment.getApplication(), null), false)
        KenticoContentRepositoryImpl(
            cachedApiWrapper = common.createCachedHttpClient("http://127.0.0.1:${stubs.port()}/kentico/") {
                // With Ktor's expectSuccess off, non-2xx responses are not turned into exceptions
                // by the client, so the repository receives them as ordinary responses.
                expectSuccess = false
                // Every request carries the stubs server's account key header.
                defaultRequest { header("x-account-key", StubsServer.ACCOUNT_KEY) }
                install(KenticoLangPlugin) { pluginLocaleManager = localeManager }
            },
            galleryMapper = GalleryMapper(ImageMapper(), localeManager),
            newsMapper = KenticoNewsMapper(localeManager),
            videoMapper = VideoMapper(localeManager),
            playerMapper = KenticoPlayerMapper(PlayerRoleMapper(), ConfigEntity()),
            categoryMapper = CategoryMapper(),
            galleryCategoryMapper = GalleryCategoryMapper(),
            shopMapper = ShopMapper(),
        )
    }

    /**
     * Starts the feature from the given state and maps each state to (consumer, state), so the
     * consumer able to take the next input always travels with the state it belongs to.
     */
    private fun <S : Any, I : Any> Feature<S, *, I>.store(state: S): Store<Pair<InputConsumer<I>, S>, *> =
        start(state).toStore { consumer, s -> consumer to s }

    /**
     * Waits for the first emitted state whose feature part passes the predicate and returns that
     * part; after 10 000 ms withTimeout throws a TimeoutCancellationException and the test fails.
     */
    private suspend fun <S : Any, I : Any> Store<Pair<InputConsumer<I>, S>, *>.await(predicate: (S) -> Boolean): S =
        withTimeout(10_000) { state.asFlow().first { predicate(it.second) } }.second

    /**
     * Takes the consumer from the store's current value and hands it the input.
     */
    private fun <S : Any, I : Any> Store<Pair<InputConsumer<I>, S>, *>.send(input: I) = state.value.first.proceed(input)

    @Test
    fun aVideoComesWithItsPlayerId() = runBlocking {
        // The video id "v1" in category "highlights" is loaded from the stubs server; the expected
        // player id "Derby2024hl" has to be what the repository and VideoMapper produce from that
        // served content.
        val store = VideoDetailFeature(ConfigEntity(), StringResourceProviderImpl(), repository, analytics, VideoDetailAnalyticsMapper())
            .store(VideoDetailFeature.initialState("v1", "highlights", "Highlights"))
        store.send(VideoDetailInput.Ui.LoadContent)
        val state = store.await { it.video != null }
        assertEquals("Derby2024hl", state.video?.videoId)
        // Cancelling ends the store's work before runBlocking returns.
        store.cancel()
    }
}

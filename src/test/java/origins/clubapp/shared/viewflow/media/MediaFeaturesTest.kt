package origins.clubapp.shared.viewflow.media

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.kmm.gaba.base.store.Store
import com.dornemex.kmm.gaba.pagination.GabaPaginationScene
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
import com.galvimex.coreui.utils.JwtManagerImpl
import kotlinx.serialization.json.Json
import origins.clubapp.shared.data.kentico.models.KenticoCodenameModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel
import origins.clubapp.shared.data.preference.PreferenceRepositoryImpl
import origins.clubapp.shared.di.preference.PreferencePlatformDI
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.models.media.gallery.GalleryContentOrder
import origins.clubapp.shared.viewflow.articles.details.ArticleDetailFeature
import origins.clubapp.shared.viewflow.articles.details.ArticleDetailInput
import origins.clubapp.shared.viewflow.articles.list.ArticleListInput
import origins.clubapp.shared.viewflow.articles.list.ArticleListState
import origins.clubapp.shared.viewflow.articles.list.ArticlesListFeature
import origins.clubapp.shared.viewflow.articles.mappers.ArticleDetailAnalyticsMapper
import origins.clubapp.shared.viewflow.articles.mappers.ArticlesListAnalyticsMapper
import origins.clubapp.shared.viewflow.gallery.albumlist.GalleryAlbumListFeature
import origins.clubapp.shared.viewflow.gallery.mappers.GalleryAlbumsListAnalyticsMapper
import origins.clubapp.shared.viewflow.gallery.mappers.GalleryContentOrderAnalyticsMapper
import origins.clubapp.shared.viewflow.gallery.order.GalleryContentOrderFeature
import origins.clubapp.shared.viewflow.gallery.order.GalleryContentOrderInput
import origins.clubapp.shared.viewflow.gallery.order.GalleryContentOrderState
import origins.clubapp.shared.viewflow.shop.ShopFeature
import origins.clubapp.shared.viewflow.shop.ShopInput
import origins.clubapp.shared.viewflow.shop.mappers.ShopAnalyticsMapper
import origins.clubapp.shared.viewflow.videos.details.VideoDetailFeature
import origins.clubapp.shared.viewflow.videos.details.VideoDetailInput
import origins.clubapp.shared.viewflow.videos.mappers.VideoDetailAnalyticsMapper
import origins.clubapp.stubs.StubsServer
import java.nio.file.Paths

/**
 * The news, album, video and shop features against the stubs server, with the content repository
 * built as KenticoDI builds it.
 */
@RunWith(RobolectricTestRunner::class)
class MediaFeaturesTest {
    private lateinit var stubs: StubsServer
    private val analytics = AnalyticsManager(emptyList())

    @Before
    fun startStubs() {
        stubs = StubsServer(0, Paths.get("stubs/data").toAbsolutePath()).start()
    }

    @After
    fun stopStubs() = stubs.stop()

    private val repository by lazy {
        val localeManager = LocaleManager { "en" }
        val common = CommonDI(CommonPlatformDI(false, null), PlatformCache(RuntimeEnvironment.getApplication(), null), false)
        KenticoContentRepositoryImpl(
            cachedApiWrapper = common.createCachedHttpClient("http://127.0.0.1:${stubs.port()}/kentico/") {
                expectSuccess = false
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

    private fun <S : Any, I : Any> Feature<S, *, I>.store(state: S): Store<Pair<InputConsumer<I>, S>, *> =
        start(state).toStore { consumer, s -> consumer to s }

    private suspend fun <S : Any, I : Any> Store<Pair<InputConsumer<I>, S>, *>.await(predicate: (S) -> Boolean): S =
        withTimeout(10_000) { state.asFlow().first { predicate(it.second) } }.second

    private fun <S : Any, I : Any> Store<Pair<InputConsumer<I>, S>, *>.send(input: I) = state.value.first.proceed(input)

    @Test
    fun anArticlesCategoryIsPagedToItsEnd() = runBlocking {
        val store = ArticlesListFeature(repository, analytics, ArticlesListAnalyticsMapper())
            .store(ArticlesListFeature.createInitialState("club"))
        val first = store.await { it.articlesPagination.scene == GabaPaginationScene.DATA && it.categoryName != null }
        assertEquals(listOf("a1", "a2", "a3", "a6", "a7"), first.articlesPagination.data.map { it.id })
        assertEquals("Club", first.categoryName)

        store.send(ArticleListInput.Ui.LoadMore)
        val last: ArticleListState = store.await { it.articlesPagination.scene == GabaPaginationScene.FULL_DATA }
        assertEquals(listOf("a1", "a2", "a3", "a6", "a7", "a8"), last.articlesPagination.data.map { it.id })
        store.cancel()
    }

    @Test
    fun anArticleComesWithTheOtherArticlesOfItsCategory() = runBlocking {
        val store = ArticleDetailFeature(ConfigEntity(), StringResourceProviderImpl(), repository, analytics, ArticleDetailAnalyticsMapper())
            .store(ArticleDetailFeature.createInitialState("a4"))
        store.send(ArticleDetailInput.Ui.LoadContent)
        val state = store.await { it.similarArticles != null }
        assertEquals("Squad named for the derby", state.article?.title)
        assertEquals(listOf("a5"), state.similarArticles?.map { it.id })
        store.cancel()
    }

    @Test
    fun albumsAreListedInTheOrderChosen() = runBlocking {
        val preferences = PreferenceRepositoryImpl(
            PreferencePlatformDI(RuntimeEnvironment.getApplication()).providePreferenceStorage(),
            Json
        )
        val albums = GalleryAlbumListFeature(repository, preferences, analytics, GalleryAlbumsListAnalyticsMapper())
            .store(GalleryAlbumListFeature.buildInitialState("matches", preferences.getGalleryOrder()))
        suspend fun ids(order: List<String>) = albums.await { s -> s.albumsPagination.data.map { it.id } == order && s.categoryName != null }
        assertEquals("Matches", ids(listOf("g1", "g2", "g3")).categoryName)

        val picker = GalleryContentOrderFeature(preferences, analytics, GalleryContentOrderAnalyticsMapper())
            .store(GalleryContentOrderState())
        picker.send(GalleryContentOrderInput.Select(GalleryContentOrder.OLDER))
        assertEquals(GalleryContentOrder.OLDER, ids(listOf("g3", "g2", "g1")).order)
        picker.cancel()
        albums.cancel()
    }

    @Test
    fun aVideoComesWithItsPlayerIdAndTheOtherVideosOfItsCategory() = runBlocking {
        val store = VideoDetailFeature(ConfigEntity(), StringResourceProviderImpl(), repository, analytics, VideoDetailAnalyticsMapper())
            .store(VideoDetailFeature.initialState("v1", "highlights", "Highlights"))
        store.send(VideoDetailInput.Ui.LoadContent)
        val state = store.await { it.video != null && it.similarVideos != null }
        assertEquals("Derby2024hl", state.video?.videoId)
        assertEquals(listOf("v2", "v3"), state.similarVideos?.map { it.id })
        store.cancel()
    }

    @Test
    fun theShopShowsTheItemsOfTheCategoryChosen() = runBlocking {
        val categories = listOf("jerseys", "accessories").map { KenticoCodenameModel(it, it) }
        val preferences = PreferenceRepositoryImpl(
            PreferencePlatformDI(RuntimeEnvironment.getApplication()).providePreferenceStorage(),
            Json
        )
        val store = ShopFeature(repository, analytics, ShopAnalyticsMapper(), StringResourceProviderImpl(), preferences, JwtManagerImpl())
            .store(ShopFeature.initialState(ConfigEntity(shopFilter = listOf(KenticoValueModel(value = categories)))))
        suspend fun names(expected: List<String>) = store.await { s -> s.items.map { it.name } == expected }
        names(listOf("Home jersey", "Away jersey"))
        store.send(ShopInput.Ui.SelectFilter("accessories"))
        assertEquals("accessories", names(listOf("Scarf")).selectedFilter?.id)
        store.cancel()
    }
}

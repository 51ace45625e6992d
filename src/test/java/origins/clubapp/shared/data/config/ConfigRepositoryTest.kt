/*
 * Loads the app config from a local stubs server, with a repository wired as the app's DI wires
 * it. It checks the request language, the force-update flag derived from the app version, and the
 * order of results on a second load. A new server starts for each test and is stopped after it.
 * The `lang` field is read by the locale manager on every call, so changing it changes the
 * language of repositories built afterwards.
 */
package origins.clubapp.shared.data.config

import com.galvimex.cache.core.LoaderArguments
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import origins.clubapp.shared.cache.PlatformCache
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.data.kentico.home.HeaderInfoMapper
import origins.clubapp.shared.data.kentico.home.HomeStructureMapper
import origins.clubapp.shared.data.kentico.home.SponsorMapper
import origins.clubapp.shared.data.kentico.media.CategoryMapper
import origins.clubapp.shared.data.kentico.player.PlayerRoleMapper
import origins.clubapp.shared.di.common.CommonDI
import origins.clubapp.shared.di.common.CommonPlatformDI
import origins.clubapp.shared.di.config.ConfigPlatformDI
import origins.clubapp.shared.di.lang.KenticoLangPlugin
import origins.clubapp.shared.domain.models.menu.MenuItem
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.stubs.StubsServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {
    private lateinit var stubs: StubsServer
    private var lang = "en"

    @Before
    fun startStubs() {
        // Port 0 lets the system pick a free port, read back through `stubs.port()`, and files are
        // served from stubs/data.
        stubs = StubsServer(0, Paths.get("stubs/data").toAbsolutePath()).start()
    }

    @After
    fun stopStubs() = stubs.stop()

    // Built as ConfigDI builds it, against the stubs server.
    private fun repository(appVersion: Long): ConfigRepositoryImpl {
        val context = RuntimeEnvironment.getApplication()
        // The lambda reads `lang` each time it is asked, not once at construction.
        val localeManager = LocaleManager { lang }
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
                // Every request carries the stubs' account key.
                defaultRequest { header("x-account-key", StubsServer.ACCOUNT_KEY) }
                // The language plugin uses the same locale manager as the storage, so requests and
                // stored config follow one language.
                install(KenticoLangPlugin) { pluginLocaleManager = localeManager }
            }
        )
    }

    /**
     * Keeps only `MenuItemEntity` entries of the bottom menu, dropping other kinds. It reads the
     * repository's current config, so it is called after a load has completed.
     */
    private fun titles(repository: ConfigRepositoryImpl) =
        repository.config.bottomMenu.filterIsInstance<MenuItem.MenuItemEntity>().map { it.title }

    @Test
    fun configIsLoadedInTheRequestLanguageWithItsForceUpdateFlag() = runBlocking {
        val old = repository(appVersion = 1)
        val config = old.loadConfig().toFlow(false).first().data
        // The stubs' config flags app version 1 for a forced update, and version 2 (checked below)
        // for none.
        assertTrue(config.forceUpdate)
        assertEquals(listOf("Home", "News", "Season", "More"), titles(old))
        assertEquals("c24", config.menCompetitions.first().id)
        // 14 is the number of manual home items in the stubs' config.
        assertEquals(14, config.homeSequence.manual.items.size)

        // Changing the language before building the next repository makes its requests in French,
        // so the menu titles switch.
        lang = "fr"
        val current = repository(appVersion = 2)
        assertEquals(false, current.loadConfig().toFlow(false).first().data.forceUpdate)
        assertEquals(listOf("Accueil", "Actus", "Saison", "Plus"), titles(current))
    }

    @Test
    fun aSecondLoadGivesTheStoredConfigFirstThenTheNetworkOne() = runBlocking {
        // With nothing stored yet in this test, the flow with cached data allowed gives only the
        // network result.
        assertEquals(listOf(LoaderArguments.API), repository(2).loadConfig().toFlow(true).toList().map { it.arguments })
        // A second repository reads the same platform storage, so it first yields the stored
        // config and then the network one.
        val second = repository(2).loadConfig().toFlow(true).toList()
        assertEquals(listOf(LoaderArguments.CACHE, LoaderArguments.API), second.map { it.arguments })
        // The stored and fetched configs must carry the same bottom menu.
        assertEquals(second[1].data.bottomMenu, second[0].data.bottomMenu)
    }
}

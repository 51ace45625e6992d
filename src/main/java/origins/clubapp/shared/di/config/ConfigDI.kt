/*
 * Assembles the config repository and the exact-time service from shared and platform pieces. The
 * repository is created lazily, on first access, from platform config storage, a mapper tree and a
 * base HTTP client that sends the account key and installs the language plugin. Mapper instances
 * held as fields are reused in every mapper tree this class builds.
 */
package origins.clubapp.shared.di.config

import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.data.config.CompetitionMapper
import origins.clubapp.shared.data.config.ConfigMapper
import origins.clubapp.shared.data.config.ConfigRepositoryImpl
import origins.clubapp.shared.data.kentico.home.HeaderInfoMapper
import origins.clubapp.shared.data.kentico.home.HomeStructureMapper
import origins.clubapp.shared.data.kentico.home.SponsorMapper
import origins.clubapp.shared.data.kentico.media.CategoryMapper
import origins.clubapp.shared.data.kentico.player.PlayerRoleMapper
import origins.clubapp.shared.data.utils.ExactTimeImpl
import origins.clubapp.shared.di.common.CommonDI
import origins.clubapp.shared.di.lang.KenticoLangPlugin
import origins.clubapp.shared.domain.repositories.config.ConfigRepository
import origins.clubapp.shared.domain.utils.ExactTime
import origins.clubapp.shared.domain.utils.LocaleManager

class ConfigDI(
    private val commonDI: CommonDI,
    private val configPlatformDI: ConfigPlatformDI,
    private val url: String,
    private val authHeader: String,
    private val localeManager: LocaleManager,
    private val textStyleProvider: TextStyleResourceProvider
) {

    /**
     * The same instance goes into both the header-info mapper and the home-structure mapper.
     */
    private val sponsorMapper: SponsorMapper = SponsorMapper()

    private val headerInfoMapper: HeaderInfoMapper = HeaderInfoMapper(sponsorMapper)

    private val playerRoleMapper = PlayerRoleMapper()

    val configRepository: ConfigRepository by lazy {
        val authHeader = authHeader
        val json = commonDI.provideJson()
        val configStorage = configPlatformDI.provideConfigStorage(json, localeManager)
        ConfigRepositoryImpl(
            url,
            configStorage,
            provideConfigMapper(),
            commonDI.createBaseHttpClient(null) {
                defaultRequest {
                    header("x-account-key", authHeader)
                }
                // The plugin receives the locale manager itself, not a language value read at
                // build time.
                install(KenticoLangPlugin) {
                    pluginLocaleManager = localeManager
                }
            }
        )
    }

    /**
     * Builds a new mapper tree on each call; the one competition mapper created here is shared by
     * the config mapper and the home-structure mapper inside it.
     */
    private fun provideConfigMapper(): ConfigMapper {
        val competitionMapper = CompetitionMapper()
        return ConfigMapper(
            configPlatformDI.provideForceUpdateMapper(),
            competitionMapper,
            HomeStructureMapper(
                headerInfoMapper,
                competitionMapper,
                CategoryMapper().latestCategory,
                sponsorMapper
            ),
            playerRoleMapper
        )
    }

    /**
     * Each call asks the platform for config storage again, with the same JSON and locale manager,
     * and wraps it in the time implementation.
     */
    fun provideExactTime(): ExactTime {
        return ExactTimeImpl(
            configPlatformDI.provideConfigStorage(
                commonDI.provideJson(),
                localeManager
            )
        )
    }
}

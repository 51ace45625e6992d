/*
 * Builds the Kentico content repository once, on first access, and nothing before then. It creates
 * a cached Ktor client through CommonDI that sends the account key on every request and runs the
 * locale plugin. It then wires that client and a set of mappers into KenticoContentRepositoryImpl.
 * The client's plugin and the gallery, news and video mappers all share the same LocaleManager, so
 * the request language and the mapped content follow one locale.
 */
package origins.clubapp.shared.di.kentiko

import com.galvimex.ktor.cache.data.KtorApiWrapper
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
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
import origins.clubapp.shared.di.lang.KenticoLangPlugin
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.domain.utils.LocaleManager

class KenticoDI(
    private val commonDI: CommonDI,
    private val baseUrl: String,
    private val authHeader: String,
    private val localeManager: LocaleManager,
    private val configEntity: ConfigEntity,
) {
    /**
     * Kotlin's default lazy is synchronized, so the client and mappers are created only once, even
     * if several threads read this at the same time.
     */
    val kentikoRepository: KenticoContentRepository by lazy {
        val wrapper: KtorApiWrapper<HttpClient> = commonDI.createCachedHttpClient(baseUrl) {
            // With expectSuccess off, Ktor does not throw on non-2xx responses, so error statuses
            // reach the repository as ordinary responses.
            expectSuccess = false
            defaultRequest {
                // Every request made through this client carries the account key, so repository
                // calls do not have to add it themselves.
                header("x-account-key", authHeader)
            }
            install(KenticoLangPlugin) {
                pluginLocaleManager = localeManager
            }
        }

        val galleryMapper = GalleryMapper(ImageMapper(), localeManager)
        val newsMapper = KenticoNewsMapper(localeManager)
        val categoryMapper = CategoryMapper()
        val galleryCategoryMapper = GalleryCategoryMapper()
        val videoMapper = VideoMapper(localeManager)
        // Player mapping also depends on the app config and on a role mapper, unlike the other
        // mappers, which need at most the locale.
        val playerMapper = KenticoPlayerMapper(
            playerRoleMapper = PlayerRoleMapper(),
            configEntity = configEntity
        )
        val shopMapper = ShopMapper()

        // As the last expression in the lazy block, this instance becomes the value of
        // kentikoRepository.
        KenticoContentRepositoryImpl(
            cachedApiWrapper = wrapper,
            galleryMapper = galleryMapper,
            newsMapper = newsMapper,
            videoMapper = videoMapper,
            playerMapper = playerMapper,
            categoryMapper = categoryMapper,
            galleryCategoryMapper = galleryCategoryMapper,
            shopMapper = shopMapper
        )
    }
}

/*
 * Builds the app's HTTP clients on one shared Json configuration. Plain clients come from the
 * platform; cached ones come from the platform cache's Ktor wrapper. Both kinds install JSON
 * content negotiation first, then the base URL, then the caller's block. Because the block runs
 * last, it can add plugins or change the defaults set before it.
 */
package origins.clubapp.shared.di.common

import com.galvimex.ktor.cache.data.KtorApiWrapper
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import origins.clubapp.shared.cache.PlatformCache
import origins.clubapp.shared.log.AppLogger

/**
 * The HTTP clients, JSON and logger shared by every graph. Each client decodes JSON bodies with
 * [provideJson] and, when given a base URL, resolves relative request paths against it.
 */
class CommonDI(
    private val commonPlatformDI: CommonPlatformDI,
    private val platformCache: PlatformCache,
    private val isDebug: Boolean
) {
    /**
     * Created once and shared by every client. Unknown keys are skipped and lenient parsing is
     * allowed. Null properties are not written when encoding, and absent nullable ones read as
     * null.
     */
    private val json: Json by lazy {
        Json {
            ignoreUnknownKeys = true
            isLenient = true
            explicitNulls = false
        }
    }

    fun provideJson(): Json = json

    fun provideLogger(): AppLogger = commonPlatformDI.provideLogger()

    fun installBaseHttpClientPlugins(config: HttpClientConfig<*>, isCaches: Boolean) {
        config.install(ContentNegotiation) {
            json(json)
        }
    }

    /**
     * With a null base URL no default is set, so requests made on this client must use absolute
     * URLs.
     */
    fun createBaseHttpClient(baseUrl: String?, block: HttpClientConfig<*>.() -> Unit): HttpClient =
        commonPlatformDI.provideHttpClient {
            installBaseHttpClientPlugins(this, false)
            baseUrl?.let { defaultRequest { url(it) } }
            block()
        }

    /**
     * The cache wrapper supplies the engine and the isCaches flag to this factory. Unlike the
     * plain client, a base URL is always required.
     */
    fun createCachedHttpClient(baseUrl: String, block: HttpClientConfig<*>.() -> Unit): KtorApiWrapper<HttpClient> =
        platformCache.createKtorApiWrapper { isCaches, engine ->
            HttpClient(engine) {
                installBaseHttpClientPlugins(this, isCaches)
                defaultRequest { url(baseUrl) }
                block()
            }
        }
}

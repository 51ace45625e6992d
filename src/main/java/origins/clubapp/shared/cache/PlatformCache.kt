package origins.clubapp.shared.cache

import android.content.Context
import com.galvimex.ktor.cache.data.KtorApiWrapper
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.io.File

/**
 * HTTP answers are kept in one disk cache under the app's cache directory. The API engine stores
 * what it gets there; the cache engine answers only from it (an answer not stored yet fails).
 */
class PlatformCache(
    context: Context,
    private val logInterceptor: Interceptor?
) {
    private val cache = Cache(File(context.cacheDir, "http-cache"), CACHE_SIZE)

    fun <T> createKtorApiWrapper(create: (isCaches: Boolean, engine: HttpClientEngine) -> T): KtorApiWrapper<T> =
        KtorApiWrapper(
            cache = create(true, createEngine(true)),
            api = create(false, createEngine(false))
        )

    private fun createEngine(fromCache: Boolean): HttpClientEngine {
        val builder = OkHttpClient.Builder().cache(cache)
        if (fromCache) {
            builder.addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
            }
        } else {
            // Every network request goes out, whatever a stored copy's age.
            builder.addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build())
            }
        }
        logInterceptor?.let { builder.addInterceptor(it) }
        val client = builder.build()
        return OkHttp.create { preconfigured = client }
    }

    companion object {
        private const val CACHE_SIZE = 10L * 1024 * 1024
    }
}

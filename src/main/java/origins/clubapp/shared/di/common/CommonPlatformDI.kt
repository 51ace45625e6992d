/*
 * Supplies a debug-aware logger and Ktor HTTP clients running on OkHttp.
 */
package origins.clubapp.shared.di.common

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import origins.clubapp.shared.log.AppLogger

class CommonPlatformDI(
    private val isDebug: Boolean,
    private val logInterceptor: Interceptor?
) {
    fun provideLogger(): AppLogger = AppLogger(isDebug)

    /**
     * Each call builds a new OkHttp client, adding the log interceptor only if it is non-null; the
     * caller's block runs after the engine is set.
     */
    fun provideHttpClient(block: HttpClientConfig<*>.() -> Unit): HttpClient {
        val builder = OkHttpClient.Builder()
        logInterceptor?.let { builder.addInterceptor(it) }
        val client = builder.build()
        return HttpClient(OkHttp) {
            engine {
                preconfigured = client
            }
            block(this)
        }
    }
}

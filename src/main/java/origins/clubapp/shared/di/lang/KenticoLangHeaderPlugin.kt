/*
 * Adds an Accept-language header carrying the current language from a LocaleManager to every
 * request sent through an HttpClient that installs it. Ktor passes the install-time config block
 * to prepare, and that block must assign pluginLocaleManager. install then registers an HttpSend
 * interceptor that copies each outgoing request, adds the header to the copy and sends the copy
 * instead.
 */
package origins.clubapp.shared.di.lang

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.util.AttributeKey
import origins.clubapp.shared.domain.utils.LocaleManager

class KenticoLangHeaderPlugin {
    /**
     * Must be assigned in the config block; if it is still unset, the first intercepted request
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pluginLocaleManager: LocaleManager

    companion object Plugin : HttpClientPlugin<KenticoLangHeaderPlugin, KenticoLangHeaderPlugin> {
        override fun prepare(block: KenticoLangHeaderPlugin.() -> Unit): KenticoLangHeaderPlugin {
            val result = KenticoLangHeaderPlugin()
            block(result)
            return result
        }

        override val key: AttributeKey<KenticoLangHeaderPlugin> = AttributeKey("KenticoLangHeaderPlugin")

        override fun install(plugin: KenticoLangHeaderPlugin, scope: HttpClient) {
            scope.plugin(HttpSend).intercept { requestBuilder ->
                val requestCopy = copyRequestBuilder(requestBuilder)
                // The header is appended rather than set, so a request that already has it ends up
                // with two values. currentLang is read on each send, so a language change applies
                // to the next request.
                requestCopy.headers.append("Accept-language", plugin.pluginLocaleManager.currentLang)
                execute(requestCopy)
            }
        }

        // Copies the request and its encoded query parameters so the original builder is left untouched.
        private fun copyRequestBuilder(request: HttpRequestBuilder): HttpRequestBuilder {
            val builder = HttpRequestBuilder().takeFrom(request)
            val url: URLBuilder = builder.url
            val parameters = ParametersBuilder()
            builder.url.encodedParameters.build().forEach { name, values ->
                parameters.appendAll(name, values)
            }
            url.encodedParameters = parameters
            return builder
        }
    }
}

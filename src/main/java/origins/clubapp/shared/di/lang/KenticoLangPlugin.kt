/*
 * Adds a language query parameter holding the current language from a LocaleManager to every
 * request sent through an HttpClient that installs it. prepare runs the config block, which must
 * assign pluginLocaleManager. install then registers an HttpSend interceptor that edits a copy of
 * each request and sends that copy instead.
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

class KenticoLangPlugin {

    /**
     * If this is still unset, the first intercepted request throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pluginLocaleManager: LocaleManager

    companion object Plugin : HttpClientPlugin<KenticoLangPlugin, KenticoLangPlugin> {
        override fun prepare(block: KenticoLangPlugin.() -> Unit): KenticoLangPlugin {
            val result = KenticoLangPlugin()
            block(result)
            return result
        }

        override val key: io.ktor.util.AttributeKey<KenticoLangPlugin> = AttributeKey("KenticoLangPlugin")

        override fun install(plugin: KenticoLangPlugin, scope: HttpClient) {
            scope.plugin(HttpSend).intercept { requestBuilder ->
                val requestCopy = copyRequestBuilder(requestBuilder)
                // The value is appended, so a URL that already has a language parameter gets a
                // second value. The copy's parameters were rebuilt, so the caller's builder keeps
                // its own query unchanged.
                requestCopy.url.parameters.append("language", plugin.pluginLocaleManager.currentLang)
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

/*
 * Builds the basket repository once, on first access, over a cached HTTP client for the base URL
 * whose requests all carry the account key and the current language.
 */
package origins.clubapp.shared.di.basket

import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import origins.clubapp.shared.data.basket.BasketRepositoryImpl
import origins.clubapp.shared.di.common.CommonDI
import origins.clubapp.shared.domain.repositories.basket.BasketRepository
import origins.clubapp.shared.domain.utils.LocaleManager

class BasketDI(
    private val commonDI: CommonDI,
    private val baseUrl: String,
    private val authHeader: String,
    private val localeManager: LocaleManager
) {
    val basketRepository: BasketRepository by lazy {
        val authHeader = authHeader
        // Read once, when the lazy block first runs, so later locale changes never reach this
        // header.
        val lang = localeManager.getCurrentLang()
        val httpClient = commonDI.createCachedHttpClient(baseUrl) {
            // Error statuses come back as responses instead of exceptions.
            expectSuccess = false
            defaultRequest {
                header("x-account-key", authHeader)
                header("Accept-language", lang)
            }
        }
        BasketRepositoryImpl(localeManager, authHeader, httpClient)
    }
}

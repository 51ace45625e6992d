/*
 * Fetches one basketball match through the wrapper's cache and API clients and returns it as a
 * Loader. getMatch puts the id into a relative path and decodes the body as BasketballMatch.
 */
package origins.clubapp.shared.data.basket

import com.galvimex.cache.core.Loader
import com.galvimex.ktor.cache.data.KtorApiWrapper
import com.galvimex.perform.basketball.BasketballMatch
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import origins.clubapp.shared.domain.repositories.basket.BasketRepository
import origins.clubapp.shared.domain.utils.LocaleManager

/**
 * One basketball match in the perform feed's form, at basket/games/{id} of the API base URL.
 */
class BasketRepositoryImpl(
    private val localeManager: LocaleManager,
    private val authHeader: String,
    private val httpClient: KtorApiWrapper<HttpClient>,
) : BasketRepository {
    /**
     * Nothing is requested until the Loader runs; the lambda calls get on an HttpClient receiver,
     * so the request goes through whichever client the wrapper hands it.
     */
    override fun getMatch(matchId: String): Loader<suspend () -> BasketballMatch?> =
        httpClient.createLoader { get("basket/games/$matchId").body<BasketballMatch>() }
}

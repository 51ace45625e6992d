package origins.clubapp.shared.domain.repositories.basket

import com.galvimex.cache.core.Loader
import com.galvimex.perform.basketball.BasketballMatch

/**
 * The basketball data of the sport API.
 */
interface BasketRepository {
    fun getMatch(matchId: String): Loader<suspend () -> BasketballMatch?>
}

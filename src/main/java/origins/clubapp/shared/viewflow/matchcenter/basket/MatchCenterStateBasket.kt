/*
 * Holds the basketball match centre state that MatchCenterFeature reduces and
 * MatchCenterUiStateMapper maps.
 */
package origins.clubapp.shared.viewflow.matchcenter.basket

import com.galvimex.perform.basketball.BasketballMatch
import origins.clubapp.shared.product.ProductAvailability
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.matchcenter.basket.models.MatchCenterTabBasket

/**
 * data stays null until the first NewContent and returns to null on a null response.
 */
data class MatchCenterStateBasket(
    val scene: Scene,
    val matchId: String,
    val tabs: List<MatchCenterTabBasket>,
    val selectedTab: MatchCenterTabBasket,
    val productAvailability: ProductAvailability,
    val data: BasketballMatch? = null,
)

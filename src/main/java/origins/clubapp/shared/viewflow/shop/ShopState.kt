package origins.clubapp.shared.viewflow.shop

import origins.clubapp.shared.data.kentico.shop.ShopEntity
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.shop.model.ShopFilterEntity

/**
 * The shop items of the [selectedFilter] category (of all when null); [filters] come from the
 * config.
 */
data class ShopState(
    val scene: Scene,
    val filters: List<ShopFilterEntity> = emptyList(),
    val selectedFilter: ShopFilterEntity? = null,
    val items: List<ShopEntity> = emptyList(),
)

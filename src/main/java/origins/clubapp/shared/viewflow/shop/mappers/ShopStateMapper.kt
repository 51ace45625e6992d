/*
 * Builds ShopUiState from ShopState, mapping each category and item through its own mapper and
 * attaching the input consumer.
 */
package origins.clubapp.shared.viewflow.shop.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.shop.ShopInput
import origins.clubapp.shared.viewflow.shop.ShopState
import origins.clubapp.shared.viewflow.shop.ShopUiState

class ShopStateMapper(
    private val itemMapper: ShopItemUiMapper,
    private val filterMapper: ShopFilterMapper,
) {
    fun mapFrom(input: InputConsumer<ShopInput>, state: ShopState) = ShopUiState(
        scene = state.scene,
        filterTitle = filterMapper.mapTitle(state.selectedFilter),
        filters = state.filters.map { filterMapper.mapFrom(it, it == state.selectedFilter) },
        items = state.items.map { itemMapper.mapFrom(it) },
        input = input,
    )
}

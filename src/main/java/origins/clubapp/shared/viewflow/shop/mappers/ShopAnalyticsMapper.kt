/*
 * Chooses the analytics event for a shop screen action. The category or item is looked up by id in
 * the current state and is null when it is not found. LoadContent and HideFilter get no event.
 */
package origins.clubapp.shared.viewflow.shop.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.shop.ShopInput
import origins.clubapp.shared.viewflow.shop.ShopState

class ShopAnalyticsMapper {
    fun mapFrom(input: ShopInput.Ui, state: ShopState): AnalyticsEvent? = when (input) {
        ShopInput.Ui.FilterClick -> AnalyticsEvent.Shop.Filter(state)
        is ShopInput.Ui.SelectFilter -> AnalyticsEvent.Shop.FilterSelect(state.filters.find { it.id == input.filterId }, state)
        is ShopInput.Ui.ItemClick -> AnalyticsEvent.Shop.ShopCategory(state.items.find { it.id == input.itemId }, state)
        else -> null
    }
}

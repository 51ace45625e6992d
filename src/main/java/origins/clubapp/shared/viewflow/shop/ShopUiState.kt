/*
 * Shop screen state for the view, built by ShopStateMapper. Each method sends exactly one
 * ShopInput back to the feature through the consumer.
 */
package origins.clubapp.shared.viewflow.shop

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.shop.model.ShopFilterUi
import origins.clubapp.shared.viewflow.shop.model.ShopItemUi

/**
 * [filterTitle] names the chosen category; it is hidden when there is no category to choose.
 */
data class ShopUiState(
    val scene: Scene,
    val filterTitle: LabelClubApp,
    val filters: List<ShopFilterUi>,
    val items: List<ShopItemUi>,
    val input: InputConsumer<ShopInput>,
) {
    fun refresh() = input.proceed(ShopInput.Ui.LoadContent)

    fun filterClick() = input.proceed(ShopInput.Ui.FilterClick)

    fun hideFilter() = input.proceed(ShopInput.Ui.HideFilter)

    /**
     * Only the ids travel back. The feature looks up the category and the item again in its
     * current state and ignores ids it does not find.
     */
    fun selectFilter(filter: ShopFilterUi) = input.proceed(ShopInput.Ui.SelectFilter(filter.id))

    fun itemClick(item: ShopItemUi) = input.proceed(ShopInput.Ui.ItemClick(item.id))
}

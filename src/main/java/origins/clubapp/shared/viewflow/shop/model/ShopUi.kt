/*
 * Shop view models: an item tile and a category picker row, each keeping the id that is sent back
 * when it is tapped.
 */
package origins.clubapp.shared.viewflow.shop.model

import origins.clubapp.shared.viewflow.base.models.LabelClubApp

data class ShopItemUi(
    val id: String,
    val title: LabelClubApp,
    val imageUrl: String?,
)

data class ShopFilterUi(
    val id: String,
    val title: LabelClubApp,
    val isSelected: Boolean,
)

/*
 * Maps a shop item to its tile: the id and image url are kept, and the name is upper-cased as the
 * title in the section title style. A null name stays null.
 */
package origins.clubapp.shared.viewflow.shop.mappers

import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.data.kentico.shop.ShopEntity
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.shop.model.ShopItemUi

class ShopItemUiMapper(
    private val textStyleProvider: TextStyleResourceProvider,
) {
    fun mapFrom(item: ShopEntity) = ShopItemUi(
        id = item.id,
        title = LabelClubApp(item.name?.uppercase(), textStyleProvider.commonSectionTitle),
        imageUrl = item.imageUrl,
    )
}

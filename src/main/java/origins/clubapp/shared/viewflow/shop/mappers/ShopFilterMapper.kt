/*
 * Turns shop categories into picker rows, styled by whether they are selected, and turns the
 * selected category into the screen's filter title.
 */
package origins.clubapp.shared.viewflow.shop.mappers

import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.shop.model.ShopFilterEntity
import origins.clubapp.shared.viewflow.shop.model.ShopFilterUi

class ShopFilterMapper(
    private val textStyleProvider: TextStyleResourceProvider,
) {
    fun mapFrom(filter: ShopFilterEntity, isSelected: Boolean) = ShopFilterUi(
        id = filter.id,
        title = LabelClubApp(
            filter.name,
            if (isSelected) textStyleProvider.filterItemTitleSelected else textStyleProvider.filterItemTitle,
        ),
        isSelected = isSelected,
    )

    /**
     * With no category the title has null text and false as its third argument, which
     * ShopUiState's doc describes as hidden.
     */
    fun mapTitle(filter: ShopFilterEntity?) = LabelClubApp(filter?.name, textStyleProvider.seasonFilterTitle, filter != null)
}

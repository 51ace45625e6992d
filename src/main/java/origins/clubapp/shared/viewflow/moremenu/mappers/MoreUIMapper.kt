/*
 * Maps one configured menu entry to a more menu row. The row keeps the entry's id so a click can
 * report it, and its title is styled as a settings item.
 */
package origins.clubapp.shared.viewflow.moremenu.mappers

import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.menu.DestinationId
import origins.clubapp.shared.domain.models.menu.MenuId
import origins.clubapp.shared.domain.models.menu.MenuItem
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.moremenu.models.MoreMenuItemUi

/**
 * A more menu row: the config's title and the icon of its menu id or destination.
 */
class MoreUIMapper(
    private val textStyleResourceProvider: TextStyleResourceProvider,
    private val imageResourceProvider: ImageResourceProvider,
) {
    fun mapFrom(item: MenuItem.MenuItemEntity): MoreMenuItemUi = MoreMenuItemUi(
        id = item.id,
        title = LabelClubApp(item.title, textStyleResourceProvider.settingsItemTitle),
        icon = when {
            // Branches are tested in order and the first match wins. An item whose destination is
            // SETTINGS gets the settings icon even if its menu id is TICKETING, and an item that
            // matches no branch gets the app icon.
            item.destinationId == DestinationId.SETTINGS -> imageResourceProvider.moreMenuIcSettings
            item.menuId == MenuId.TICKETING -> imageResourceProvider.moreMenuIcTicketing
            item.menuId == MenuId.QUALIFIO -> imageResourceProvider.icMenuQualifio
            // The shop icon covers both shop menu ids as well as the SHOP destination.
            item.menuId == MenuId.SHOP || item.menuId == MenuId.SHOP_WEB || item.destinationId == DestinationId.SHOP ->
                imageResourceProvider.moreMenuIcShop
            else -> imageResourceProvider.icMenuAppIcon
        },
    )
}

package origins.clubapp.shared.viewflow.mainmenu.mappers

import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.menu.MenuItem
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.mainmenu.models.BottomMenuSponsorUI
import origins.clubapp.shared.viewflow.mainmenu.models.BottomMenuType
import origins.clubapp.shared.viewflow.mainmenu.models.BottomMenuUI

/**
 * Config menu entries to bottom menu cells: the title from the config, the icon of the tab type
 * (the more icon for web tabs). The title's colour follows the cell's selection in the layout.
 */
class MenuMapper(
    private val textStyleResourceProvider: TextStyleResourceProvider,
    private val imageResourceProvider: ImageResourceProvider,
) {
    fun mapItem(item: MenuItem.MenuItemEntity, selected: BottomMenuType?): BottomMenuUI {
        val type = BottomMenuType.fromKey(item.id)
        return BottomMenuUI(
            type = type,
            text = LabelClubApp(item.title),
            icon = when (type) {
                BottomMenuType.HOME -> imageResourceProvider.bottomMenuHome
                BottomMenuType.NEWS -> imageResourceProvider.bottomMenuNews
                BottomMenuType.SEASON -> imageResourceProvider.bottomMenuSeason
                BottomMenuType.SHOP -> imageResourceProvider.bottomMenuShop
                else -> imageResourceProvider.bottomMenuMore
            },
            isSelected = type == selected,
        )
    }

    fun mapSponsor(item: MenuItem.SponsorItemEntity): BottomMenuSponsorUI =
        BottomMenuSponsorUI(
            type = BottomMenuType.SPONSOR,
            lightThemeImageUrl = item.lightThemeIcon,
            darkThemeImageUrl = item.darkThemeIcon,
            url = item.url,
        )
}

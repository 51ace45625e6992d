/*
 * Chooses the more menu's toolbar label from the configured bottom menu and always gives it the
 * toolbar title style.
 */
package origins.clubapp.shared.viewflow.moremenu.mappers

import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.models.menu.MenuItem
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * The screen's title: the config's name of the bottom menu entry, else the menu title.
 */
class MoreMenuTitleMapper(
    private val stringProvider: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider,
    private val config: ConfigEntity,
) {
    fun mapFrom(menuKey: String?): LabelClubApp {
        // Only MenuItemEntity entries are searched. The first entry whose menu id key equals
        // menuKey wins, and any later entries with the same key are ignored.
        val title = config.bottomMenu.filterIsInstance<MenuItem.MenuItemEntity>()
            .firstOrNull { it.menuId.key == menuKey }?.title
        // A missing entry, a null title and an empty title all fall back to the generic menu
        // title. For example, a matching entry whose title is empty gets getMenuTitle().
        return if (title.isNullOrEmpty()) {
            LabelClubApp(stringProvider.getMenuTitle(), textStyleResourceProvider.commonToolbarTitle)
        } else {
            LabelClubApp(title, textStyleResourceProvider.commonToolbarTitle)
        }
    }
}

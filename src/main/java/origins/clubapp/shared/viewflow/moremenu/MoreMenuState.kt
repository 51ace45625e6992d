package origins.clubapp.shared.viewflow.moremenu

import origins.clubapp.shared.domain.models.menu.MenuItem
import origins.clubapp.shared.viewflow.base.Scene

/**
 * The visible subitems of the bottom menu entry keyed by [menuKey]; null before they are loaded.
 */
data class MoreMenuState(
    val scene: Scene,
    val menuKey: String? = null,
    val data: List<MenuItem.MenuItemEntity>? = null,
)

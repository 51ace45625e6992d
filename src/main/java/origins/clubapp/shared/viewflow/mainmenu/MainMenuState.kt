package origins.clubapp.shared.viewflow.mainmenu

import origins.clubapp.shared.domain.models.menu.MenuItem
import origins.clubapp.shared.viewflow.mainmenu.models.BottomMenuType

/**
 * The bottom menu as the config gives it, and the tab shown.
 */
data class MainMenuState(
    val items: List<MenuItem>,
    val selected: BottomMenuType?,
)

package origins.clubapp.shared.viewflow.mainmenu

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.domain.models.menu.MenuItem
import origins.clubapp.shared.viewflow.mainmenu.models.BottomMenuSponsorUI
import origins.clubapp.shared.viewflow.mainmenu.models.BottomMenuType
import origins.clubapp.shared.viewflow.mainmenu.models.BottomMenuUI

/**
 * The tab cells in config order, the sponsor cell if any, and the config entry of the selected tab
 * (its id keys the more menu, its url a web tab).
 */
data class MainMenuUiState(
    val items: List<BottomMenuUI>,
    val sponsor: BottomMenuSponsorUI?,
    val selected: BottomMenuType?,
    val selectedItem: MenuItem.MenuItemEntity?,
    private val consumer: InputConsumer<MainMenuInput>,
) {
    fun selectItem(type: BottomMenuType) {
        consumer.proceed(MainMenuInput.Ui.SelectItem(type))
    }

    fun sponsorClick() {
        consumer.proceed(MainMenuInput.Ui.SponsorClick)
    }

    /**
     * Reads the menu again from the config (the app restarted in another language).
     */
    fun loadMenu() {
        consumer.proceed(MainMenuInput.Internal.LoadMenu)
    }
}

package origins.clubapp.shared.viewflow.mainmenu

import origins.clubapp.shared.domain.models.menu.MenuItem
import origins.clubapp.shared.viewflow.mainmenu.models.BottomMenuType

sealed class MainMenuInput {
    sealed class Internal : MainMenuInput() {
        data object LoadMenu : Internal()
        data class NewMenu(val items: List<MenuItem>) : Internal()
    }

    sealed class Ui : MainMenuInput() {
        /**
         * A tap on a tab, or a screen asking for one (e.g. home opening the season tab).
         */
        data class SelectItem(val type: BottomMenuType) : Ui()
        data object SponsorClick : Ui()
    }
}

/*
 * Turns main menu inputs into analytics events for the tracked menu taps.
 */
package origins.clubapp.shared.viewflow.mainmenu.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.domain.models.menu.MenuItem
import origins.clubapp.shared.viewflow.mainmenu.MainMenuInput
import origins.clubapp.shared.viewflow.mainmenu.MainMenuState
import origins.clubapp.shared.viewflow.mainmenu.models.BottomMenuType

/**
 * A tab switch and a sponsor tap are tracked with their config entry; a re-tap is not.
 */
class MainMenuAnalyticsMapper {
    /**
     * The entry is found by matching BottomMenuType, and every unknown id maps to WEB, so with
     * config ids "tickets" and "fan" a WEB selection reports the first, "tickets". No matching
     * entry, or no sponsor item, gives null.
     */
    fun mapFrom(input: MainMenuInput, state: MainMenuState): AnalyticsEvent? = when (input) {
        is MainMenuInput.Ui.SelectItem -> if (input.type == state.selected) null else
            state.items.filterIsInstance<MenuItem.MenuItemEntity>()
                .firstOrNull { BottomMenuType.fromKey(it.id) == input.type }
                ?.let { AnalyticsEvent.MainMenu.SelectTab(it) }
        is MainMenuInput.Ui.SponsorClick -> state.items.filterIsInstance<MenuItem.SponsorItemEntity>()
            .firstOrNull()?.let { AnalyticsEvent.MainMenu.SponsorClick(it) }
        else -> null
    }
}

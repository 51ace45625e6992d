/*
 * Builds the bottom menu's UI state from MainMenuState, splitting the config items into tab cells
 * and one sponsor cell.
 */
package origins.clubapp.shared.viewflow.mainmenu.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.domain.models.menu.MenuItem
import origins.clubapp.shared.viewflow.mainmenu.MainMenuInput
import origins.clubapp.shared.viewflow.mainmenu.MainMenuState
import origins.clubapp.shared.viewflow.mainmenu.MainMenuUiState
import origins.clubapp.shared.viewflow.mainmenu.models.BottomMenuType

class MainMenuUiStateMapper(private val menuMapper: MenuMapper) {
    fun mapFrom(consumer: InputConsumer<MainMenuInput>, state: MainMenuState): MainMenuUiState {
        // Only tab entries become cells; the first sponsor item, if any, fills the sponsor cell,
        // and further sponsor items are dropped.
        val entries = state.items.filterIsInstance<MenuItem.MenuItemEntity>()
        // selectedItem is the first entry of the selected type, and null when none matches.
        return MainMenuUiState(
            items = entries.map { menuMapper.mapItem(it, state.selected) },
            sponsor = state.items.filterIsInstance<MenuItem.SponsorItemEntity>().firstOrNull()?.let { menuMapper.mapSponsor(it) },
            selected = state.selected,
            selectedItem = entries.firstOrNull { BottomMenuType.fromKey(it.id) == state.selected },
            consumer = consumer,
        )
    }
}

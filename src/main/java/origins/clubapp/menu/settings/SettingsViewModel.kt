/*
 * Flattens the store's list of setting blocks into a single cell list, mapping each block by its
 * type. Every row tap calls the store back with the change it asks for. The block's position in
 * the list keeps the language and cookies ids apart. onResume passes the system's notification
 * permission to the store on each return to the screen.
 */
package origins.clubapp.menu.settings

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.menu.settings.cells.SettingsItemCell
import origins.clubapp.menu.settings.cells.SettingsItemUi
import origins.clubapp.menu.settings.cells.SettingsTitleCell
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.viewmodel.LifecycleViewModel
import origins.clubapp.shared.viewflow.moremenu.settings.SettingsOutputEvent
import origins.clubapp.shared.viewflow.moremenu.settings.SettingsUiState
import origins.clubapp.shared.viewflow.moremenu.settings.models.SettingBlockUi

/**
 * The settings blocks as rows: the theme's two choices, each notification section's switches (while
 * the section is shown), the language and the cookies entries. Whether the system lets the app
 * notify is checked each time the screen resumes.
 */
class SettingsViewModel(
    private val application: Application,
    store: Store<SettingsUiState, SettingsOutputEvent>,
) : Gaba3UiStateViewModel<SettingsViewModel.SettingsStateUi, SettingsUiState, SettingsOutputEvent>(store),
    LifecycleViewModel {

    /**
     * The scene plus the flat list of title and item cells.
     */
    data class SettingsStateUi(
        val scene: Scene,
        val cells: List<Cell<*>>,
    )

    /**
     * Reading the system setting on each resume catches a change the user made in the system
     * settings while away.
     */
    override fun onResume() {
        storeState.checkNotificationState(NotificationManagerCompat.from(application).areNotificationsEnabled())
    }

    /**
     * index is the block's position in settings; for example, a Language block third in the list
     * gets the id language_2.
     */
    override fun mapUi(state: SettingsUiState): SettingsStateUi = SettingsStateUi(
        scene = state.scene,
        cells = state.settings.flatMapIndexed { index, block -> mapBlock(index, block) },
    )

    /**
     * A hidden notification section yields no cells at all, its title included.
     */
    private fun mapBlock(index: Int, block: SettingBlockUi): List<Cell<*>> = when (block) {
        is SettingBlockUi.ThemeUi -> listOf(
            SettingsTitleCell("theme", block.title),
            SettingsItemCell(SettingsItemUi("theme_light", block.lightModeTitle, null, !block.isDark)) {
                // The light row shows as on when isDark is false; a tap asks for light mode even
                // when it is already on.
                storeState.changeTheme(false)
            },
            SettingsItemCell(SettingsItemUi("theme_dark", block.darkModeTitle, null, block.isDark)) {
                // The dark row mirrors the light one, shown on when isDark is true.
                storeState.changeTheme(true)
            },
        )
        is SettingBlockUi.NotificationSectionUi -> if (!block.isVisible) emptyList() else
            listOf(SettingsTitleCell("section_${block.type}", block.title)) + block.items.map { item ->
                SettingsItemCell(SettingsItemUi(item.type.name, item.name, item.description, item.isOn)) {
                    // Passes the toggled value: a row shown on (isOn true) asks for false.
                    storeState.notificationsItemClick(block.type, item.type, !item.isOn)
                }
            }
        is SettingBlockUi.Language -> listOf(
            SettingsItemCell(SettingsItemUi("language_$index", block.title, null, null)) { storeState.changeLanguage() }
        )
        is SettingBlockUi.CookiesUi -> listOf(
            SettingsItemCell(SettingsItemUi("cookies_$index", block.text, null, null)) { storeState.openPreferencesCookies() }
        )
    }
}

/*
 * Events the settings screen emits outward: a theme toggle carrying the chosen dark flag, requests
 * to change language or open cookie preferences, and notification toggles.
 */
package origins.clubapp.shared.viewflow.moremenu.settings

import com.galvimex.rooibos.Swift
import origins.clubapp.shared.viewflow.moremenu.settings.models.NotificationItemType
import origins.clubapp.shared.viewflow.moremenu.settings.models.NotificationSectionType

@Swift
sealed class SettingsOutputEvent {
    data class ThemeClickEvent(
        val isDark: Boolean,
    ) : SettingsOutputEvent()

    data object ChangeLanguageClickEvent : SettingsOutputEvent()

    data object OpenPreferencesCookies : SettingsOutputEvent()

    /**
     * A toggle is identified by its section and item type together, with isON holding the
     * requested new value.
     */
    data class SettingsItemClickEvent(
        val sectionType: NotificationSectionType,
        val type: NotificationItemType,
        val isON: Boolean,
    ) : SettingsOutputEvent()
}

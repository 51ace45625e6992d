/*
 * Declares what the settings screen can send: theme, language and cookie actions, the system
 * notification permission, and a notification toggle. The toggle carries its section, its item and
 * the new on/off value.
 */
package origins.clubapp.shared.viewflow.moremenu.settings

import origins.clubapp.shared.viewflow.moremenu.settings.models.NotificationItemType
import origins.clubapp.shared.viewflow.moremenu.settings.models.NotificationSectionType

sealed class SettingsInput {
    sealed class Ui : SettingsInput() {
        data class ThemeChanged(val isDark: Boolean) : Ui()
        data object OpenPreferencesCookies : Ui()
        data object LanguageChanged : Ui()

        /**
         * Whether the system lets the app post notifications.
         */
        data class SetNotificationsEnabled(val isEnabled: Boolean) : Ui()
        /**
         * isON is the value after the click; reduce writes it onto the matching items and, for
         * GENERAL, onto the general flag.
         */
        data class SettingsNotificationsItemClick(
            val sectionType: NotificationSectionType,
            val type: NotificationItemType,
            val isON: Boolean,
        ) : Ui()
    }
}

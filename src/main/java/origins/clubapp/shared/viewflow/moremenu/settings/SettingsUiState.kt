/*
 * Snapshot of the settings screen for the UI, holding a private InputConsumer so that user actions
 * can be sent back. Each method only wraps its arguments in a SettingsInput.Ui value and passes it
 * to consumer.proceed, so whatever handles those inputs decides any state change or navigation.
 * Changes come back as a new SettingsUiState rather than by mutating this one.
 */
package origins.clubapp.shared.viewflow.moremenu.settings

import com.galvimex.rooibos.Swift
import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.moremenu.settings.models.NotificationItemType
import origins.clubapp.shared.viewflow.moremenu.settings.models.NotificationSectionType
import origins.clubapp.shared.viewflow.moremenu.settings.models.SettingBlockUi

@Swift
data class SettingsUiState(
    val scene: Scene,
    val isNotificationsEnabled: Boolean,
    val isGeneralNotificationsOn: Boolean,
    val settings: List<SettingBlockUi> = emptyList(),
    private val consumer: InputConsumer<SettingsInput>
) {

    @Swift
    fun changeTheme(isDark: Boolean) {
        consumer.proceed(SettingsInput.Ui.ThemeChanged(isDark))
    }

    @Swift
    fun openPreferencesCookies() {
        consumer.proceed(SettingsInput.Ui.OpenPreferencesCookies)
    }

    @Swift
    fun changeLanguage() {
        consumer.proceed(SettingsInput.Ui.LanguageChanged)
    }

    /**
     * The value comes from the caller's argument; this object's own isNotificationsEnabled field
     * is not consulted.
     */
    @Swift
    fun checkNotificationState(isNotificationsEnabled: Boolean) {
        consumer.proceed(SettingsInput.Ui.SetNotificationsEnabled(isNotificationsEnabled))
    }

    @Swift
    fun notificationsItemClick(sectionType: NotificationSectionType, type: NotificationItemType, isNotificationsON: Boolean) {
        // The isNotificationsON argument is forwarded unchanged as the toggle's value, together
        // with its section and item type.
        consumer.proceed(SettingsInput.Ui.SettingsNotificationsItemClick(sectionType, type, isNotificationsON))
    }
}

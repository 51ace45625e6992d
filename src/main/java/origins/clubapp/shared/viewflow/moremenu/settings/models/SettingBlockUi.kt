/*
 * Models the settings screen as a closed set of display blocks, each variant holding the label
 * text its view shows next to any state it needs.
 */
package origins.clubapp.shared.viewflow.moremenu.settings.models

import com.galvimex.rooibos.Swift
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

@Swift
sealed class SettingBlockUi {
    data class Language(
        val title: LabelClubApp
    ) : SettingBlockUi()

    data class ThemeUi(
        val isDark: Boolean,
        val title: LabelClubApp,
        val lightModeTitle: LabelClubApp,
        val darkModeTitle: LabelClubApp
    ) : SettingBlockUi()

    data class CookiesUi(
        val text: LabelClubApp
    ) : SettingBlockUi()

    /**
     * isVisible is stored beside items, so a hidden section still keeps its item list.
     */
    data class NotificationSectionUi(
        val type: NotificationSectionType,
        val isVisible: Boolean,
        val title: LabelClubApp,
        val items: List<NotificationItemUi>
    ) : SettingBlockUi()
}

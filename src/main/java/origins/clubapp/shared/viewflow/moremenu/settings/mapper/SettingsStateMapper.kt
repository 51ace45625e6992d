/*
 * Converts the settings state into the UI state that a screen renders, resolving localized strings
 * and text styles for every block. mapFrom copies the scene and notification flags, passes the
 * input consumer through unchanged, and maps each block through mapSettings. mapSettings hands
 * section titles and notification rows to two smaller helpers. Each when here is used as an
 * expression and so must be exhaustive, which means a new block, section or item type will not
 * compile until it has a matching branch.
 */
package origins.clubapp.shared.viewflow.moremenu.settings.mapper

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.StringKMM
import com.dornemex.resources.entity.toStringKMM
import com.dornemex.resources.entity.uppercase
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.moremenu.settings.SettingsInput
import origins.clubapp.shared.viewflow.moremenu.settings.SettingsState
import origins.clubapp.shared.viewflow.moremenu.settings.SettingsUiState
import origins.clubapp.shared.viewflow.moremenu.settings.models.NotificationItem
import origins.clubapp.shared.viewflow.moremenu.settings.models.NotificationItemType
import origins.clubapp.shared.viewflow.moremenu.settings.models.NotificationItemUi
import origins.clubapp.shared.viewflow.moremenu.settings.models.NotificationSectionType
import origins.clubapp.shared.viewflow.moremenu.settings.models.SettingBlockUi
import origins.clubapp.shared.viewflow.moremenu.settings.models.SettingsBlockEntity

internal class SettingsStateMapper(
    private val res: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider
) {
    /**
     * Maps blocks one to one, so the UI list keeps the same order and count as state.blocks.
     */
    fun mapFrom(
        inputConsumer: InputConsumer<SettingsInput>,
        state: SettingsState
    ): SettingsUiState = SettingsUiState(
        scene = state.scene,
        isNotificationsEnabled = state.isNotificationsEnabled,
        isGeneralNotificationsOn = state.isGeneralNotificationsOn,
        settings = state.blocks.map { mapSettings(it) },
        consumer = inputConsumer,
    )

    /**
     * Notification sections keep their type and visibility flag and gain a title plus row models.
     * The other blocks only pick up fixed localized labels. The theme block pairs a title in
     * section-title style with light and dark labels in item-title style.
     */
    private fun mapSettings(block: SettingsBlockEntity): SettingBlockUi =
        when (block) {
            is SettingsBlockEntity.NotificationSectionBlock -> {
                SettingBlockUi.NotificationSectionUi(
                    block.type,
                    block.isVisible,
                    mapSectionTitle(block.type),
                    block.items.map { mapNotificationItem(it) }
                )
            }

            is SettingsBlockEntity.ThemeBlock -> {
                SettingBlockUi.ThemeUi(
                    isDark = block.isDark,
                    title = LabelClubApp(
                        text = res.getSettingsTheme(),
                        style = textStyleResourceProvider.commonSectionTitle
                    ),
                    lightModeTitle = LabelClubApp(
                        text = res.getSettingsThemeLight(),
                        style = textStyleResourceProvider.settingsItemTitle
                    ),
                    darkModeTitle = LabelClubApp(
                        text = res.getSettingsThemeDark(),
                        style = textStyleResourceProvider.settingsItemTitle
                    )
                )

            }

            is SettingsBlockEntity.LanguageSectionBlock -> {
                SettingBlockUi.Language(
                    LabelClubApp(
                        text = res.getSettingsChangeLanguage(),
                        style = textStyleResourceProvider.settingsItemTitle,
                    )
                )
            }

            is SettingsBlockEntity.CookiesBlock -> {
                SettingBlockUi.CookiesUi(
                    text = LabelClubApp(
                        text = res.getSettingsCookies(),
                        style = textStyleResourceProvider.settingsCookies,
                    )
                )
            }
        }

    private fun mapSectionTitle(type: NotificationSectionType): LabelClubApp =
        when (type) {
            NotificationSectionType.GENERAL -> {
                // The general section gets empty title text and no explicit style, so it has no
                // heading text of its own.
                LabelClubApp(text = "".toStringKMM())
            }

            NotificationSectionType.CLUB_ALERTS -> {
                // Alert section titles are upper-cased and use the common section-title style,
                // unlike the general section.
                LabelClubApp(
                    text = res.getSettingsNotificationsClubAlerts().uppercase(),
                    style = textStyleResourceProvider.commonSectionTitle
                )
            }

            NotificationSectionType.MATCH_ALERTS -> {
                LabelClubApp(
                    text = res.getSettingsNotificationsMatchAlerts().uppercase(),
                    style = textStyleResourceProvider.commonSectionTitle
                )
            }
        }

    /**
     * Picks a title and a description label based on the item type, then copies the type and the
     * on/off flag unchanged into the UI row.
     */
    private fun mapNotificationItem(item: NotificationItem): NotificationItemUi {
        val (name, desc) = when (item.type) {
            NotificationItemType.GENERAL -> {
                // The general item has a null description text. Only the description style is set
                // on it.
                LabelClubApp(
                    text = res.getSettingsNotificationsGeneral(),
                    style = textStyleResourceProvider.settingsItemTitle
                ) to LabelClubApp(text = null as StringKMM?, style = textStyleResourceProvider.settingsItemDescription)
            }

            NotificationItemType.BREAKING_NEWS -> {
                LabelClubApp(
                    text = res.getSettingsNotificationsBreakingNews(),
                    style = textStyleResourceProvider.settingsItemTitle
                ) to LabelClubApp(
                    text = res.getSettingsNotificationsBreakingNewsDescription(),
                    style = textStyleResourceProvider.settingsItemDescription
                )
            }

            NotificationItemType.PRE_MATCH -> {
                LabelClubApp(
                    text = res.getSettingsNotificationsPreMatch(),
                    style = textStyleResourceProvider.settingsItemTitle
                ) to LabelClubApp(
                    text = res.getSettingsNotificationsPreMatchDescription(),
                    style = textStyleResourceProvider.settingsItemDescription
                )
            }

            NotificationItemType.LIVE_MATCH -> {
                LabelClubApp(
                    text = res.getSettingsNotificationsLiveMatch(),
                    style = textStyleResourceProvider.settingsItemTitle
                ) to LabelClubApp(
                    text = res.getSettingsNotificationsLiveMatchDescription(),
                    style = textStyleResourceProvider.settingsItemDescription
                )
            }
        }

        // Arguments are positional: type, name, description, isOn. Because name and description
        // are both LabelClubApp, swapping them here or in the constructor would still compile.
        return NotificationItemUi(item.type, name, desc, item.isOn)
    }
}

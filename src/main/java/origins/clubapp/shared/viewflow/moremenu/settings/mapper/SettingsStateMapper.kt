package origins.clubapp.shared.viewflow.moremenu.settings.mapper

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.CommonStringKMM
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

/**
 * Turns SettingsState into SettingsUiState by attaching localized labels and text styles. It keeps
 * no state of its own.
 */
internal class SettingsStateMapper(
    private val res: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider
) {
    /**
     * Blocks are mapped one-to-one and in order, so the UI keeps the order SettingsMapper
     * produced.
     */
    fun mapFrom(
        inputConsumer: InputConsumer<SettingsInput>,
        state: SettingsState
    ): SettingsUiState = SettingsUiState(
        scene = state.scene,
        isNotificationsEnabled = state.isNotificationsEnabled,
        isGeneralNotificationsOn = state.isGeneralNotificationsOn,
        blocks = state.blocks.map { mapSettings(it) },
        inputConsumer = inputConsumer,
    )

    /**
     * This when is exhaustive over SettingsBlockEntity. A new block subtype will not compile until
     * it is mapped here.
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
                    value = block.isDark,
                    title = LabelClubApp(
                        label = res.settingsTheme,
                        style = textStyleResourceProvider.commonSectionTitle
                    ),
                    themeLight = LabelClubApp(
                        label = res.settingsThemeLight,
                        style = textStyleResourceProvider.settingsItemTitle
                    ),
                    themeDark = LabelClubApp(
                        label = res.settingsThemeDark,
                        style = textStyleResourceProvider.settingsItemTitle
                    )
                )

            }

            is SettingsBlockEntity.LanguageSectionBlock -> {
                SettingBlockUi.Language(
                    LabelClubApp(
                        label = res.settingsChangeLanguage,
                        style = textStyleResourceProvider.settingsItemTitle,
                    )
                )
            }

            is SettingsBlockEntity.CookiesBlock -> {
                SettingBlockUi.CookiesUi(
                    public = LabelClubApp(
                        label = res.settingsCookies,
                        style = textStyleResourceProvider.settingsCookies,
                    )
                )
            }
        }

    private fun mapSectionTitle(type: NotificationSectionType): LabelClubApp =
        when (type) {
            // The general section gets an empty label and no explicit style. Its single item
            // supplies the visible title.
            NotificationSectionType.GENERAL -> {
                LabelClubApp(label = CommonStringKMM.toStringKMM(""))
            }

            // Alert section titles are uppercased and styled as common section titles, the same
            // style as the theme heading.
            NotificationSectionType.CLUB_ALERTS -> {
                LabelClubApp(
                    label = res.settingsNotificationsClubAlerts.uppercase(),
                    style = textStyleResourceProvider.commonSectionTitle
                )
            }

            NotificationSectionType.MATCH_ALERTS -> {
                LabelClubApp(
                    label = res.settingsNotificationsMatchAlerts.uppercase(),
                    style = textStyleResourceProvider.commonSectionTitle
                )
            }
        }

    private fun mapNotificationItem(item: NotificationItem): NotificationItemUi {
        // Each item type gives a (title, description) pair. The when is exhaustive, so a new
        // NotificationItemType must be added here.
        val (name, desc) = when (item.type) {
            // The general item has a null description label, so renderers must accept LabelClubApp
            // with label = null.
            NotificationItemType.GENERAL -> {
                LabelClubApp(
                    label = res.settingsNotificationsGeneral,
                    style = textStyleResourceProvider.settingsItemTitle
                ) to LabelClubApp(label = null, style = textStyleResourceProvider.settingsItemDescription)
            }

            NotificationItemType.BREAKING_NEWS -> {
                LabelClubApp(
                    label = res.settingsNotificationsBreakingNews,
                    style = textStyleResourceProvider.settingsItemTitle
                ) to LabelClubApp(
                    label = res.settingsNotificationsBreakingNewsDescription,
                    style = textStyleResourceProvider.settingsItemDescription
                )
            }

            NotificationItemType.PRE_MATCH -> {
                LabelClubApp(
                    label = res.settingsNotificationsPreMatch,
                    style = textStyleResourceProvider.settingsItemTitle
                ) to LabelClubApp(
                    label = res.settingsNotificationsPreMatchDescription,
                    style = textStyleResourceProvider.settingsItemDescription
                )
            }

            NotificationItemType.LIVE_MATCH -> {
                LabelClubApp(
                    label = res.settingsNotificationsLiveMatch,
                    style = textStyleResourceProvider.settingsItemTitle
                ) to LabelClubApp(
                    label = res.settingsNotificationsLiveMatchDescription,
                    style = textStyleResourceProvider.settingsItemDescription
                )
            }
        }

        // isOn is copied from the domain item. After this, the UI copy can change without touching
        // the domain item.
        return NotificationItemUi(item.type, name, desc, item.isOn)
    }
}

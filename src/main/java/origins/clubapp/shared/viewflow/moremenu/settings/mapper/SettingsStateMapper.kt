package origins.clubapp.shared.viewflow.moremenu.settings.mapper

import com.dornemex.kmm.gaba.base.store.InputConsumer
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
                        label = res.getSettingsTheme(),
                        style = textStyleResourceProvider.commonSectionTitle
                    ),
                    themeLight = LabelClubApp(
                        label = res.getSettingsThemeLight(),
                        style = textStyleResourceProvider.settingsItemTitle
                    ),
                    themeDark = LabelClubApp(
                        label = res.getSettingsThemeDark(),
                        style = textStyleResourceProvider.settingsItemTitle
                    )
                )

            }

            is SettingsBlockEntity.LanguageSectionBlock -> {
                SettingBlockUi.Language(
                    LabelClubApp(
                        label = res.getSettingsChangeLanguage(),
                        style = textStyleResourceProvider.settingsItemTitle,
                    )
                )
            }

            is SettingsBlockEntity.CookiesBlock -> {
                SettingBlockUi.CookiesUi(
                    public = LabelClubApp(
                        label = res.getSettingsCookies(),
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
                LabelClubApp(label = "".toStringKMM())
            }

            // Alert section titles are uppercased and styled as common section titles, the same
            // style as the theme heading.
            NotificationSectionType.CLUB_ALERTS -> {
                LabelClubApp(
                    label = res.getSettingsNotificationsClubAlerts().uppercase(),
                    style = textStyleResourceProvider.commonSectionTitle
                )
            }

            NotificationSectionType.MATCH_ALERTS -> {
                LabelClubApp(
                    label = res.getSettingsNotificationsMatchAlerts().uppercase(),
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
                    label = res.getSettingsNotificationsGeneral(),
                    style = textStyleResourceProvider.settingsItemTitle
                ) to LabelClubApp(label = null, style = textStyleResourceProvider.settingsItemDescription)
            }

            NotificationItemType.BREAKING_NEWS -> {
                LabelClubApp(
                    label = res.getSettingsNotificationsBreakingNews(),
                    style = textStyleResourceProvider.settingsItemTitle
                ) to LabelClubApp(
                    label = res.getSettingsNotificationsBreakingNewsDescription(),
                    style = textStyleResourceProvider.settingsItemDescription
                )
            }

            NotificationItemType.PRE_MATCH -> {
                LabelClubApp(
                    label = res.getSettingsNotificationsPreMatch(),
                    style = textStyleResourceProvider.settingsItemTitle
                ) to LabelClubApp(
                    label = res.getSettingsNotificationsPreMatchDescription(),
                    style = textStyleResourceProvider.settingsItemDescription
                )
            }

            NotificationItemType.LIVE_MATCH -> {
                LabelClubApp(
                    label = res.getSettingsNotificationsLiveMatch(),
                    style = textStyleResourceProvider.settingsItemTitle
                ) to LabelClubApp(
                    label = res.getSettingsNotificationsLiveMatchDescription(),
                    style = textStyleResourceProvider.settingsItemDescription
                )
            }
        }

        // isOn is copied from the domain item. After this, the UI copy can change without touching
        // the domain item.
        return NotificationItemUi(item.type, name, desc, item.isOn)
    }
}

/*
 * Reduces the settings screen's inputs into SettingsState and decides which of them leave as
 * output events. reduce first passes every input to the analytics mapper and tracks any event it
 * returns, then updates the state. A theme change rewrites the theme block, and a notification
 * toggle updates the general flag and every notification section block. The system notification
 * permission only updates the state and produces no event.
 */
package origins.clubapp.shared.viewflow.moremenu.settings

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.moremenu.settings.mapper.SettingsAnalyticsMapper
import origins.clubapp.shared.viewflow.moremenu.settings.mapper.SettingsMapper
import origins.clubapp.shared.viewflow.moremenu.settings.models.NotificationItemType
import origins.clubapp.shared.viewflow.moremenu.settings.models.NotificationSectionType
import origins.clubapp.shared.viewflow.moremenu.settings.models.SettingsBlockEntity

/**
 * The settings blocks and their toggles. The theme choice is stored here; a notification toggle
 * goes out as SettingsItemClickEvent (SettingsDI hands it to the notifications feature, which
 * stores the subscription). The alert sections show only while general notifications are on.
 */
internal class SettingsFeature(
    private val preferenceRepository: PreferenceRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: SettingsAnalyticsMapper,
) : Feature<SettingsState, SettingsOutputEvent, SettingsInput>() {

    /**
     * No input runs at start; the state comes ready-built from initialState.
     */
    override fun initialInputs(state: SettingsState): List<SettingsInput> = emptyList()

    /**
     * The language and cookie inputs only leave as events, and reduce returns the state unchanged
     * for them.
     */
    override fun produceEvent(state: SettingsState, input: SettingsInput): SettingsOutputEvent? = when (input) {
        is SettingsInput.Ui.ThemeChanged -> SettingsOutputEvent.ThemeClickEvent(input.isDark)
        is SettingsInput.Ui.LanguageChanged -> SettingsOutputEvent.ChangeLanguageClickEvent
        is SettingsInput.Ui.OpenPreferencesCookies -> SettingsOutputEvent.OpenPreferencesCookies
        is SettingsInput.Ui.SettingsNotificationsItemClick ->
            SettingsOutputEvent.SettingsItemClickEvent(input.sectionType, input.type, input.isON)
        is SettingsInput.Ui.SetNotificationsEnabled -> null
    }

    override fun reduce(state: SettingsState, input: SettingsInput): Next2<SettingsState, SettingsInput> {
        // Tracking runs before any state change, so the mapper sees the state as it was before
        // this input.
        analyticsMapper.mapFrom(input, state)?.let { analyticsManager.trackEvent(it) }
        return when (input) {
            is SettingsInput.Ui.ThemeChanged -> {
                // The preference is written synchronously inside reduce, before the new state is
                // returned.
                preferenceRepository.setSettingsNightModeToggle(input.isDark)
                // Only ThemeBlock entries are copied with the new value; every other block is kept
                // as it is.
                next(state.copy(blocks = state.blocks.map {
                    if (it is SettingsBlockEntity.ThemeBlock) it.copy(isDark = input.isDark) else it
                }))
            }
            is SettingsInput.Ui.SetNotificationsEnabled -> next(state.copy(isNotificationsEnabled = input.isEnabled))
            is SettingsInput.Ui.SettingsNotificationsItemClick -> {
                // Only the GENERAL toggle changes the general flag; any other toggle keeps the
                // stored value.
                val generalOn = if (input.type == NotificationItemType.GENERAL) input.isON else state.isGeneralNotificationsOn
                // Example: general is on and the user turns GENERAL off. generalOn becomes false,
                // the GENERAL section stays visible, the CLUB_ALERTS and MATCH_ALERTS sections are
                // hidden, and the GENERAL item shows off. Items of the clicked type are updated in
                // every section that holds one. Hidden sections keep the on/off values of their
                // other items.
                next(state.copy(
                    isGeneralNotificationsOn = generalOn,
                    blocks = state.blocks.map { block ->
                        if (block !is SettingsBlockEntity.NotificationSectionBlock) block else block.copy(
                            isVisible = block.type == NotificationSectionType.GENERAL || generalOn,
                            items = block.items.map { if (it.type == input.type) it.copy(isOn = input.isON) else it },
                        )
                    }
                ))
            }
            else -> next(state)
        }
    }

    companion object {
        /**
         * The scene starts at DATA because the blocks are built synchronously by settingsMapper.
         * isNotificationsEnabled starts true until a SetNotificationsEnabled input says otherwise.
         */
        fun initialState(
            settingsMapper: SettingsMapper,
            supportThemingRequested: Boolean,
            isGeneralNewsNotificationEnable: Boolean,
            hasMultipleLanguage: Boolean,
        ): SettingsState = SettingsState(
            scene = Scene.DATA,
            blocks = settingsMapper.buildSettings(supportThemingRequested, hasMultipleLanguage),
            isNotificationsEnabled = true,
            isGeneralNotificationsOn = isGeneralNewsNotificationEnable,
        )
    }
}

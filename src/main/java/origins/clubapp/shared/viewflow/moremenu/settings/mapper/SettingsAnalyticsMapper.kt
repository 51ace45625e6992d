package origins.clubapp.shared.viewflow.moremenu.settings.mapper

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.moremenu.settings.SettingsInput
import origins.clubapp.shared.viewflow.moremenu.settings.SettingsState

/**
 * AnalyticsEvent has no settings events: nothing of this screen is tracked.
 */
class SettingsAnalyticsMapper {
    fun mapFrom(input: SettingsInput, state: SettingsState): AnalyticsEvent? = null
}

/*
 * Turns the consent choices into an analytics event; every other input gives null. AxeptioFeature
 * tracks it after switching collection on or off.
 */
package origins.clubapp.shared.viewflow.axeptio.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.axeptio.AxeptioInput

class AxeptioAnalyticsMapper {
    fun mapFrom(input: AxeptioInput): AnalyticsEvent? = when (input) {
        is AxeptioInput.HandleAnalyticsEnabling -> AnalyticsEvent.Selnemex.HandleAnalyticsEnabling(input.result)
        else -> null
    }
}

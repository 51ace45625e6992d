/*
 * Maps each vote input one-to-one onto the Motm analytics event of the same name, keeping the
 * score string.
 */
package origins.clubapp.shared.viewflow.motm.mapper

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.motm.MotmInput

class MotmAnalyticsMapper {
    fun mapFrom(input: MotmInput): AnalyticsEvent.Motm = when (input) {
        is MotmInput.DataModified -> AnalyticsEvent.Motm.DataModified(input.score)
        is MotmInput.DataValidated -> AnalyticsEvent.Motm.DataValidated(input.score)
    }
}

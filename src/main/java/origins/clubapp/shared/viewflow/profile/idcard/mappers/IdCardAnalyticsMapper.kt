/*
 * Maps each member card input to an event; the result is non-null and the when exhaustive, so
 * every input is tracked.
 */
package origins.clubapp.shared.viewflow.profile.idcard.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.profile.idcard.IdCardInput

class IdCardAnalyticsMapper {
    fun mapFrom(input: IdCardInput): AnalyticsEvent = when (input) {
        IdCardInput.OpenMoreLink -> AnalyticsEvent.IdCard.OpenMoreLink
    }
}

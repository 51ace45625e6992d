/*
 * Reports one analytics event, only when a returned address is processed; every other input maps
 * to null.
 */
package origins.clubapp.shared.viewflow.profile.signweb.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.profile.signweb.SignWebFeatureInput

class SignWebAnalyticsMapper {
    fun mapFrom(input: SignWebFeatureInput): AnalyticsEvent? =
        if (input is SignWebFeatureInput.Ui.ProcessResponse) AnalyticsEvent.SignWeb.ProcessResponse else null
}

/*
 * Only the Reset tap yields an analytics event. Every other input maps to null, which produceEvent
 * still passes to trackEvent.
 */
package origins.clubapp.shared.viewflow.profile.reset.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.profile.reset.ResetPasswordFeatureInput

class ResetPasswordAnalyticsMapper {
    fun mapFrom(input: ResetPasswordFeatureInput): AnalyticsEvent? =
        if (input == ResetPasswordFeatureInput.Ui.Reset) AnalyticsEvent.ResetPassword.Reset else null
}

/*
 * Reports only the Change tap; the equality check works because Change is an object, and every
 * other input maps to null.
 */
package origins.clubapp.shared.viewflow.profile.changepassword.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.profile.changepassword.ChangePasswordFeatureInput

class ChangePasswordAnalyticsMapper {
    fun mapFrom(input: ChangePasswordFeatureInput): AnalyticsEvent? =
        if (input == ChangePasswordFeatureInput.Ui.Change) AnalyticsEvent.ChangePassword.Change else null
}

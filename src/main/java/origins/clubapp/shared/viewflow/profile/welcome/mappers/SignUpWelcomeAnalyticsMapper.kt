/*
 * Maps each welcome choice to its analytics event one to one; the when is exhaustive, so a new
 * choice must be given an event here.
 */
package origins.clubapp.shared.viewflow.profile.welcome.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.profile.welcome.SignUpWelcomeFeatureInput

class SignUpWelcomeAnalyticsMapper {
    fun mapFrom(input: SignUpWelcomeFeatureInput): AnalyticsEvent = when (input) {
        SignUpWelcomeFeatureInput.EditAccountLater -> AnalyticsEvent.SignUpWelcome.EditAccountLater
        SignUpWelcomeFeatureInput.EditAccountNow -> AnalyticsEvent.SignUpWelcome.EditAccountNow
    }
}

/*
 * Chooses the analytics event for a sign-up input; only the sign-up button, the three social
 * buttons and the terms and sign-in links have one.
 */
package origins.clubapp.shared.viewflow.profile.signup.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.profile.signup.SignUpFeatureInput
import origins.clubapp.shared.viewflow.profile.signup.SignUpFeatureState

class SignUpAnalyticsMapper {
    /**
     * The state is passed but not read; edits, validations and internal inputs all give null.
     */
    fun mapFrom(input: SignUpFeatureInput, state: SignUpFeatureState): AnalyticsEvent? = when (input) {
        SignUpFeatureInput.Ui.SignUp -> AnalyticsEvent.SignUp.Email
        SignUpFeatureInput.Ui.Social.SignUpWithApple -> AnalyticsEvent.SignUp.Apple
        SignUpFeatureInput.Ui.Social.SignUpWithFacebook -> AnalyticsEvent.SignUp.Facebook
        SignUpFeatureInput.Ui.Social.SignUpWithGoogle -> AnalyticsEvent.SignUp.Google
        SignUpFeatureInput.Ui.OpenTC -> AnalyticsEvent.SignUp.OpenTC
        SignUpFeatureInput.Ui.SignIn -> AnalyticsEvent.SignUp.SignIn
        else -> null
    }
}

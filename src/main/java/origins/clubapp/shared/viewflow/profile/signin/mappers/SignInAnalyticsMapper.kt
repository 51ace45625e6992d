/*
 * Maps the user's sign-in taps to analytics events: the e-mail sign-in button, each social button,
 * forgotten password and sign-up. Edits, validations, cancels and internal results give null.
 */
package origins.clubapp.shared.viewflow.profile.signin.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.profile.signin.SignInFeatureInput
import origins.clubapp.shared.viewflow.profile.signin.SignInFeatureState

class SignInAnalyticsMapper {
    /**
     * SignIn is mapped on the tap itself, whether or not reduce then starts a request.
     */
    fun mapFrom(input: SignInFeatureInput, state: SignInFeatureState): AnalyticsEvent? = when (input) {
        SignInFeatureInput.Ui.SignIn -> AnalyticsEvent.SignIn.Email
        SignInFeatureInput.Ui.Social.SignInWithFacebook -> AnalyticsEvent.SignIn.Facebook
        SignInFeatureInput.Ui.Social.SignInWithGoogle -> AnalyticsEvent.SignIn.Google
        SignInFeatureInput.Ui.Social.SignInWithApple -> AnalyticsEvent.SignIn.Apple
        SignInFeatureInput.Ui.ResetPassword -> AnalyticsEvent.SignIn.ForgetMyPassword
        SignInFeatureInput.Ui.SignUp -> AnalyticsEvent.SignIn.SignUp
        else -> null
    }
}

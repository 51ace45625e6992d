/*
 * Reports the two prompt taps with the origin attached, so events tell a post-sign-up prompt from
 * a post-reset one. Token and failure inputs give null.
 */
package origins.clubapp.shared.viewflow.profile.signinprompt.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.profile.signinprompt.SignInPromptFeatureInput
import origins.clubapp.shared.viewflow.profile.signinprompt.SignInPromptFeatureState

class SignInPromptAnalyticsMapper {
    fun mapFrom(input: SignInPromptFeatureInput, state: SignInPromptFeatureState): AnalyticsEvent? = when (input) {
        SignInPromptFeatureInput.Ui.SignIn -> AnalyticsEvent.SignInPrompt.SignIn(state.origin)
        SignInPromptFeatureInput.Ui.BackHome -> AnalyticsEvent.SignInPrompt.BackHome(state.origin)
        else -> null
    }
}

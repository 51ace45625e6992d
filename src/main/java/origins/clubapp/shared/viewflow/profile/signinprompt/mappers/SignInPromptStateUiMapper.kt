/*
 * Picks the title and message by origin, with a separate pair of strings for SignUp and for Reset.
 * Both when expressions cover every SignInPromptOrigin, so a new origin needs strings here. The
 * consumer backs signIn() and backHome().
 */
package origins.clubapp.shared.viewflow.profile.signinprompt.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.viewflow.profile.signinprompt.SignInPromptFeatureInput
import origins.clubapp.shared.viewflow.profile.signinprompt.SignInPromptFeatureState
import origins.clubapp.shared.viewflow.profile.signinprompt.SignInPromptUiState
import origins.clubapp.shared.viewflow.profile.signinprompt.models.SignInPromptOrigin

class SignInPromptStateUiMapper(private val stringResProvider: StringResourceProvider) {
    /**
     * The scene is copied as it is, so the screen can show loading during the SignUp sign-in.
     */
    fun mapFrom(consumer: InputConsumer<SignInPromptFeatureInput>, state: SignInPromptFeatureState) = SignInPromptUiState(
        scene = state.scene,
        title = when (state.origin) {
            is SignInPromptOrigin.SignUp -> stringResProvider.getProfileSigninpromptSignupTitle()
            is SignInPromptOrigin.Reset -> stringResProvider.getProfileSigninpromptResetTitle()
        },
        message = when (state.origin) {
            is SignInPromptOrigin.SignUp -> stringResProvider.getProfileSigninpromptSignupMessage()
            is SignInPromptOrigin.Reset -> stringResProvider.getProfileSigninpromptResetMessage()
        },
        consumer = consumer,
    )
}

/*
 * What the prompt asks for: sign-in with an e-mail, an error message, home, or welcome.
 */
package origins.clubapp.shared.viewflow.profile.signinprompt

import com.dornemex.resources.entity.StringKMM

sealed class SignInPromptFeatureOutput {
    data class OpenSignIn(val email: String) : SignInPromptFeatureOutput()

    data class ShowSignInError(val message: StringKMM) : SignInPromptFeatureOutput()

    object OpenHome : SignInPromptFeatureOutput()

    object OpenWelcome : SignInPromptFeatureOutput()
}

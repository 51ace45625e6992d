/*
 * Ui inputs are the prompt's two taps. Internal inputs carry the outcome of the SignUp-origin
 * sign-in: a token or an error.
 */
package origins.clubapp.shared.viewflow.profile.signinprompt

import origins.clubapp.shared.domain.models.profile.TokenData

sealed class SignInPromptFeatureInput {
    sealed class Ui : SignInPromptFeatureInput() {
        object SignIn : Ui()

        object BackHome : Ui()
    }

    sealed class Internal : SignInPromptFeatureInput() {
        data class AuthDataReceived(val tokenData: TokenData) : Internal()

        data class SignInFailed(val t: Throwable) : Internal()
    }
}

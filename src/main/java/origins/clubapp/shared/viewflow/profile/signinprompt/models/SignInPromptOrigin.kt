package origins.clubapp.shared.viewflow.profile.signinprompt.models

import java.io.Serializable

/**
 * Why the sign-in prompt is shown: after a sign-up (the new account is signed in with the e-mail
 * and password just entered) or after a password reset (the user signs in again by hand).
 */
sealed class SignInPromptOrigin : Serializable {
    abstract val email: String

    data class SignUp(override val email: String, val password: String) : SignInPromptOrigin()

    data class Reset(override val email: String) : SignInPromptOrigin()
}

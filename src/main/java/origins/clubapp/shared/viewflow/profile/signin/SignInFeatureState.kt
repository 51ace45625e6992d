/*
 * Holds the sign-in form's email, password, their validation errors and the offered social sign-in
 * types, and derives from them whether sign-in may proceed.
 */
package origins.clubapp.shared.viewflow.profile.signin

import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.models.SocialType
import origins.clubapp.shared.viewflow.profile.utils.ValidationError

data class SignInFeatureState(
        val scene: Scene,
        val email: String? = null,
        val lastValidatedEmail: String? = null,
        val password: String? = null,
        val emailError: ValidationError = ValidationError.NONE,
        val passwordError: ValidationError = ValidationError.NONE,
        val socials: List<SocialType>
) {
    /**
     * True only when the email and password are both non-null and non-empty and the email error is
     * none; for example, an email of "" gives false whatever the password is.
     */
    val allowSignIn: Boolean
        get() = !email.isNullOrEmpty() && emailError.isNone() && !password.isNullOrEmpty()
}

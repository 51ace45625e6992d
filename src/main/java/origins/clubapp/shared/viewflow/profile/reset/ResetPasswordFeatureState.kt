/*
 * State of the reset form. lastValidatedEmail lets edits tell whether the error shown still
 * applies.
 */
package origins.clubapp.shared.viewflow.profile.reset

import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.utils.ValidationError

data class ResetPasswordFeatureState(
    val scene: Scene,
    val email: String? = null,
    val lastValidatedEmail: String? = null,
    val emailError: ValidationError = ValidationError.NONE,
) {
    /**
     * True only for a non-blank e-mail with no error. null, "" or "   " all give false.
     */
    val allowReset: Boolean get() = !email.isNullOrBlank() && emailError.isNone()
}

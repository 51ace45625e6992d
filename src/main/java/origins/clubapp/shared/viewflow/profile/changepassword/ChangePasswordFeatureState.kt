/*
 * Keeps the change-password form's field values, its last validated values and its per-field
 * errors, and derives whether submitting is allowed.
 */
package origins.clubapp.shared.viewflow.profile.changepassword

import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.utils.ValidationError

internal data class ChangePasswordFeatureState(
    val scene: Scene,
    val password: String? = null,
    val newPassword: String? = null,
    val confirmPassword: String? = null,
    val lastValidatedNewPassword: String? = null,
    val lastValidatedConfirmPassword: String? = null,
    val newPasswordError: ValidationError = ValidationError.NONE,
    val confirmPasswordError: ValidationError = ValidationError.NONE
) {

    /**
     * True only if all three passwords are non-empty and both errors are none, so one empty field
     * gives false.
     */
    val allowChange: Boolean
        get() = (password.isNullOrEmpty() || newPassword.isNullOrEmpty() ||
                !newPasswordError.isNone() || confirmPassword.isNullOrEmpty() ||
                !confirmPasswordError.isNone()).not()
}

/*
 * Lists the change-password inputs. Ui inputs come from the form: Notify while typing, Validate
 * when a field is checked. Internal inputs carry the repository result back to the feature.
 */
package origins.clubapp.shared.viewflow.profile.changepassword

sealed class ChangePasswordFeatureInput {
    sealed class Ui : ChangePasswordFeatureInput() {
        object Change : Ui()

        data class NotifyPasswordChange(val password: String) : Ui()

        data class NotifyNewPasswordChange(val password: String) : Ui()

        data class ValidateNewPassword(val password: String) : Ui()

        data class NotifyConfirmPasswordChange(val password: String) : Ui()

        data class ValidateConfirmPassword(val password: String) : Ui()
    }

    sealed class Internal : ChangePasswordFeatureInput() {
        data class Changed(val success: Boolean) : Internal()

        data class ChangeFailed(val t: Throwable) : Internal()
    }
}

/*
 * Ui inputs come from taps and edits on ResetPasswordUiState. Internal inputs carry the outcome of
 * the resetPassword request: a success flag or an error.
 */
package origins.clubapp.shared.viewflow.profile.reset

sealed class ResetPasswordFeatureInput {
    sealed class Ui : ResetPasswordFeatureInput() {
        object Reset : Ui()

        data class NotifyEmailChange(val email: String) : Ui()

        data class ValidateEmail(val email: String) : Ui()
    }

    sealed class Internal : ResetPasswordFeatureInput() {
        data class ResetDone(val success: Boolean) : Internal()

        data class ResetFailed(val t: Throwable) : Internal()
    }
}

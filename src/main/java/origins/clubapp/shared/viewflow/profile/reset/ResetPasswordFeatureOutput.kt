/*
 * What the reset screen is told to do: show an error dialog, or open the sign-in prompt with the
 * trimmed e-mail.
 */
package origins.clubapp.shared.viewflow.profile.reset

import com.dornemex.resources.entity.StringKMM

sealed class ResetPasswordFeatureOutput {
    data class ShowError(val title: StringKMM, val message: StringKMM) : ResetPasswordFeatureOutput()

    data class OpenSignInPrompt(val email: String) : ResetPasswordFeatureOutput()
}

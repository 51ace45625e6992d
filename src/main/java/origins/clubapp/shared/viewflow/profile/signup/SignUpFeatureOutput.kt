package origins.clubapp.shared.viewflow.profile.signup

import com.dornemex.resources.entity.StringKMM

sealed class SignUpFeatureOutput {
    object OpenAccount : SignUpFeatureOutput()

    object OpenSignUpWithApple : SignUpFeatureOutput()

    object OpenSignUpWithFacebook : SignUpFeatureOutput()

    object OpenSignUpWithGoogle : SignUpFeatureOutput()

    object OpenSignIn : SignUpFeatureOutput()

    object OpenTC : SignUpFeatureOutput()

    /**
     * The new account is signed in by the prompt with what was just entered.
     */
    data class OpenSignInPrompt(val email: String, val password: String) : SignUpFeatureOutput()

    data class ShowError(val title: StringKMM?, val message: StringKMM?) : SignUpFeatureOutput()
}

/*
 * Screen outputs of sign-in: open the account, a social provider, sign-up or reset, or show an
 * error dialog.
 */
package origins.clubapp.shared.viewflow.profile.signin

import com.dornemex.resources.entity.StringKMM

sealed class SignInFeatureOutput {
    object OpenAccount : SignInFeatureOutput()

    object OpenSignInWithApple : SignInFeatureOutput()

    object OpenSignInWithFacebook : SignInFeatureOutput()

    object OpenSignInWithGoogle : SignInFeatureOutput()

    object OpenSignUp : SignInFeatureOutput()

    object OpenResetPassword : SignInFeatureOutput()

    data class ShowError(val title: StringKMM?, val message: StringKMM?) : SignInFeatureOutput()
}

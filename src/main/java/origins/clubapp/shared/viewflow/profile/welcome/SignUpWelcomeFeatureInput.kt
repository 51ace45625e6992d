/*
 * The two choices the welcome screen offers the user.
 */
package origins.clubapp.shared.viewflow.profile.welcome

sealed class SignUpWelcomeFeatureInput {
    object EditAccountLater : SignUpWelcomeFeatureInput()

    object EditAccountNow : SignUpWelcomeFeatureInput()
}

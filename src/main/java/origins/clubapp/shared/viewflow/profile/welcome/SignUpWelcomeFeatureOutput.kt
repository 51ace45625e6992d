/*
 * Where the welcome screen sends the user next.
 */
package origins.clubapp.shared.viewflow.profile.welcome

sealed class SignUpWelcomeFeatureOutput {
    object OpenHome : SignUpWelcomeFeatureOutput()

    object OpenEditAccount : SignUpWelcomeFeatureOutput()
}

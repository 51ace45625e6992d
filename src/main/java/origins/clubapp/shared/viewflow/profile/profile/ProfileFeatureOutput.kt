package origins.clubapp.shared.viewflow.profile.profile

/**
 * Tells the rest of the app that the user signed in or out.
 */
sealed class ProfileFeatureOutput {
    object LoggedIn : ProfileFeatureOutput()

    object LoggedOut : ProfileFeatureOutput()
}

/*
 * The two session changes that ProfileState sends into ProfileFeature.
 */
package origins.clubapp.shared.viewflow.profile.profile

sealed class ProfileFeatureInput {
    object LoggedIn : ProfileFeatureInput()

    object LoggedOut : ProfileFeatureInput()
}

/*
 * The social networks offered for sign-in: Facebook, Google and Apple.
 */
package origins.clubapp.shared.viewflow.profile.models

enum class SocialType {
    FACEBOOK,
    GOOGLE,
    APPLE,
}

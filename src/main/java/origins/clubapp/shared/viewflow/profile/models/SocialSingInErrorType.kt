/*
 * Kinds of social sign-in failure: a general one, or a missing e-mail.
 */
package origins.clubapp.shared.viewflow.profile.models

enum class SocialSingInErrorType {
    COMMON,
    EMPTY_EMAIL,
}

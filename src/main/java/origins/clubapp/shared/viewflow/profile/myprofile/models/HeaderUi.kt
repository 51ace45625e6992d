/*
 * Top of the profile screen: an optional avatar and a required e-mail.
 */
package origins.clubapp.shared.viewflow.profile.myprofile.models

data class HeaderUi(
    val avatar: String?,
    val email: String,
)

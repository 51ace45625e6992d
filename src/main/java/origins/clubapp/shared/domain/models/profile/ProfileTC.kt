/*
 * Holds the profile's terms and conditions as a title and content.
 */
package origins.clubapp.shared.domain.models.profile

data class ProfileTC(
    val title: String,
    val content: String,
)

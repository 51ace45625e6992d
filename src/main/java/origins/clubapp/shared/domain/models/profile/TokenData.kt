package origins.clubapp.shared.domain.models.profile

import kotlinx.serialization.Serializable

/**
 * The signed-in user's session, kept in the preferences as JSON. [id] is the provider's user id
 * (null when the provider gave none); [isSocial] is true for a Facebook/Google/Apple account.
 */
@Serializable
data class TokenData(
    val id: String?,
    val email: String,
    val accessToken: String,
    val refreshToken: String,
    val isSocial: Boolean = false,
    val forename: String? = null,
    val surname: String? = null,
)

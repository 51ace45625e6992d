/*
 * Serializable body of four nullable strings mapped to snake_case JSON keys; each defaults to
 * null, so any subset can be filled, such as a refresh token alone.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InlineObject4 (

    @SerialName(value = "refresh_token")
    val refreshToken: kotlin.String? = null,
    @SerialName(value = "username")
    val username: kotlin.String? = null,
    @SerialName(value = "password")
    val password: kotlin.String? = null,
    @SerialName(value = "grant_type")
    val grantType: kotlin.String? = null
)

/*
 * Holds an OAuth2 token response decoded with kotlinx.serialization; every field is a nullable
 * string defaulting to null, so absent keys decode without error.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OAuth2TokenDataResponseModel(
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("access_token_issued") val accessTokenIssued: String? = null,
    @SerialName("access_token_expires") val accessTokenExpires: String? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
    @SerialName("refresh_token_issued") val refreshTokenIssued: String? = null,
    @SerialName("refresh_token_expires") val refreshTokenExpires: String? = null,
    val expiresIn: String? = null,
    val username: String? = null,
)

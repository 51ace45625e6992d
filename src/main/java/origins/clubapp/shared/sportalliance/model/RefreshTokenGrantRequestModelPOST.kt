/*
 * Models a refresh-token grant request body, which kotlinx.serialization writes with the
 * snake_case keys grant_type and refresh_token.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class RefreshTokenGrantRequestModelPOST(

    @SerialName("grant_type")
    val grantType: String? = null,

    @SerialName("refresh_token")
    val refreshToken: String? = null
)

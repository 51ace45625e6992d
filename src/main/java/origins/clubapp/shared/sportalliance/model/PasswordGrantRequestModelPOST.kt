/*
 * Serializable request body for a password grant; all three fields are nullable and default to
 * null, and grantType is written under the key grant_type.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PasswordGrantRequestModelPOST(
    @SerialName("grant_type")
    val grantType: String? = null,
    val username: String? = null,
    val password: String? = null
)

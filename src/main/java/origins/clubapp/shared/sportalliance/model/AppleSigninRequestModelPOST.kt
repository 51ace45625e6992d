/*
 * Request body pairing SocialProvider with ProviderKey; both are nullable strings that default to
 * null, so either may be missing.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppleSigninRequestModelPOST(
    @SerialName("SocialProvider")
    val socialProvider: String? = null,
    @SerialName("ProviderKey")
    val providerKey: String? = null
)

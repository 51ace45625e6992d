/*
 * Models a social sign-in request body; kotlinx.serialization writes its five nullable string
 * fields, each defaulting to null, under capitalized keys such as Forename and ProviderKey.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SocialSigninRequestModelPOST(
    @SerialName("Forename")
    val forename: String? = null,
    @SerialName("Surname")
    val surname: String? = null,
    @SerialName("Email")
    val email: String? = null,
    @SerialName("SocialProvider")
    val socialProvider: String? = null,
    @SerialName("ProviderKey")
    val providerKey: String? = null
)

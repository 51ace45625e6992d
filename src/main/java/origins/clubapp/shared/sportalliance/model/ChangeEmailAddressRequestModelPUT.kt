/*
 * Request body pairing Email with ConfirmEmail; each defaults to null, so either key may be absent
 * when decoding.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeEmailAddressRequestModelPUT(
    @SerialName("Email")
    val email: String? = null,
    @SerialName("ConfirmEmail")
    val confirmEmail: String? = null
)

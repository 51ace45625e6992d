/*
 * Decodes the JSON profile body: id and email must be non-null strings, while first_name,
 * last_name and phone may be null.
 */
package origins.clubapp.shared.data.profile.provider.cfmontreal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CfMontrealProfileResponse(
    val id: String,
    val email: String,
    @SerialName("first_name") val firstName: String?,
    val phone: String?,
    @SerialName("last_name") val lastName: String?,
)

/*
 * Maps a JSON "UserId" field to userId, which stays null when the field is absent.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExistsV2ResponseModel(
    @SerialName("UserId")
    val userId: String? = null
)

/*
 * Maps a JSON "Id" field to id, which defaults to null when the field is missing.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExternalAccountResponseModel(
    @SerialName("Id")
    val id: String? = null
)

/*
 * JSON body whose "Exists" field maps to exists, which is null when the field is absent.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExistsResponseModel(
    @SerialName("Exists")
    val exists: Boolean? = null
)

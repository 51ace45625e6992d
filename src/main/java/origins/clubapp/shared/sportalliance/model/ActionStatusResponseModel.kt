/*
 * Holds an optional Success flag decoded from JSON, which is null when the key is absent.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActionStatusResponseModel(
    @SerialName("Success")
    val success: Boolean? = null
)

/*
 * Error body whose JSON field "Message" maps to message, which is null when the field is absent.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorModel(
    @SerialName("Message")
    val message: String? = null
)

/*
 * Serializable body with one nullable string under key noop, defaulting to null when omitted.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InlineObject5 (

    @SerialName(value = "noop")
    val noop: kotlin.String? = null
)

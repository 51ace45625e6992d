/*
 * Serializable body with one optional string field, read or written under key noop.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InlineObject3 (

    @SerialName(value = "noop")
    val noop: kotlin.String? = null
)

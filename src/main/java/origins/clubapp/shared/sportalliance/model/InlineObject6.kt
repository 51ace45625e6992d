/*
 * Serializable model with a single optional noop string that defaults to null.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.Serializable

@Serializable
data class InlineObject6 (

  val noop: String? = null

)

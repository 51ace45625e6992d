/*
 * Serializable current, new and confirmed-new password fields, each nullable and defaulting to
 * null when absent.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.Serializable

@Serializable
data class InlineObject2 (
    val currentpassword: kotlin.String? = null,

    val newpassword: kotlin.String? = null,

    val confirmnewpassword: kotlin.String? = null

)

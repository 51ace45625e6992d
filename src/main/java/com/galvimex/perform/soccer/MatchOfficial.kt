/*
 * Serializable match official record; each field defaults to null, so absent keys still decode.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class MatchOfficial {
    val id: String? = null
    val ocId: String? = null
    val opId: String? = null
    val type: String? = null
    val firstName: String? = null
    val lastName: String? = null
}

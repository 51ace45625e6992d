/*
 * Decodes a feed whose JSON key "tournament" fills the nullable tournaments list.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GolfTournamentResponse(
    val lastUpdated: String?,
    @SerialName("tournament") val tournaments: List<Tournament>?
)

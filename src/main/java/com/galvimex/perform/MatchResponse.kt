/*
 * Serializable wrapper for a decoded list of soccer matches.
 */
package com.galvimex.perform

import com.galvimex.perform.soccer.SoccerMatch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MatchResponse {
    /**
     * Stays null when the key is missing.
     */
    @SerialName("match")
    val matches: List<SoccerMatch>? = null
}

/*
 * Holds one player's ranked stat entry, deserialized with kotlinx.serialization, and renders it as
 * a leaderboard line.
 */
package com.galvimex.perform.soccer.topperfromer

import kotlinx.serialization.Serializable

@Serializable
class PlayerStat {

        val contestantId: String? = null
        val contestantName: String? = null
        val firstName: String? = null
        val lastName: String? = null
        val matchName: String? = null
        val id: String? = null
        val rank: Int = 0
        val value: Int = 0

    override fun toString(): String {
        // A null matchName prints as "null", so rank 1 with value 5 gives "1. null - 5".
        return "$rank. $matchName - $value"
    }

    companion object
}

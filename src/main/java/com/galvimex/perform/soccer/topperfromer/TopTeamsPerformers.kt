/*
 * Team leaderboards from the feed, where each named ranking lists teams with a rank and an integer
 * value.
 */
package com.galvimex.perform.soccer.topperfromer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TopTeamsPerformers {
    /**
     * The feed's key is ranking, and the feed's key for teams is team; the Kotlin names are
     * plural.
     */
    @SerialName("ranking")
    var rankings: List<TeamRankings>? = null
        private set

    @Serializable
    class TeamRankings {
        var name: String? = null
            private set

        @SerialName("team")
        var teams: List<TeamStat>? = null
            private set
    }

    @Serializable
    class TeamStat {
        val id: String? = null
        val name: String? = null
        val rank: Int = 0
        val value: Int = 0
    }
}

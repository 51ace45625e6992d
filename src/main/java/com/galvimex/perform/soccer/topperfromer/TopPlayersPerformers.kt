/*
 * Deserializes the player "ranking" list and lets callers fetch one category's players by name,
 * using the companion constants as category names.
 */
package com.galvimex.perform.soccer.topperfromer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TopPlayersPerformers {
    @SerialName("ranking")
    private var rankings: List<PerformerRankings>? = null

    /**
     * Returns the players of the first ranking whose name exactly equals type, or null if rankings
     * is null, nothing matches, or that ranking lacks players.
     */
    fun getPerformerRankings(type: String): List<PlayerStat>? {
        return rankings?.find { it.name == type }?.players
    }

    @Serializable
    class PerformerRankings {
        var name: String? = null
            private set

        @SerialName("player")
        var players: List<PlayerStat>? = null
            private set
    }

    companion object {
        const val TYPE_TOTAL_GAMES = "TotalGames"
        const val TYPE_ASSIST = "Assists"
        const val TYPE_GOALS = "Goals"
        const val TYPE_YELLOW_CARDS = "YellowCards"
        const val TYPE_RED_CARDS = "RedCards"
    }
}

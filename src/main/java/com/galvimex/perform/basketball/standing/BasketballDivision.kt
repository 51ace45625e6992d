/*
 * Models a standings division whose commit step sets each ranking item's gamesBack from its
 * win-loss difference against the leading team.
 */
package com.galvimex.perform.basketball.standing

import kotlinx.serialization.Serializable

@Serializable
class BasketballDivision {

    val id: String? = null
    val title: String? = null
    val conference: String? = null
    val ranking: List<BasketballRankingItem>? = null

    /**
     * Two divisions are equal when their ids match, even if their other fields differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketballDivision) return false

        return id == other.id
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    fun commit() {
        ranking?.let { calculateGamesBackManually(it) }
    }

    companion object {
        fun calculateGamesBackManually(rankings: List<BasketballRankingItem>) {
            // START GAMES BACK
            val mostWonTeam = rankings.sortedByDescending { it.matchesWinLostDiff }.firstOrNull()
            // An empty list yields no leader, so no item is updated.
            if (mostWonTeam != null) {
                val mostWon = mostWonTeam.matchesWinLostDiff
                rankings.forEach {
                    val difference = (mostWon - it.matchesWinLostDiff)
                    // Halved difference: with the leader at 10 and a team at 6, gamesBack is 2.0,
                    // and the leader gets 0.
                    it.gamesBack = difference.toFloat() / 2
                }
                // END GAMES BACK
            }
        }
    }
}

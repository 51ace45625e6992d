package com.galvimex.perform.basketball.standing

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One team's row of a basketball standing. gamesBack is not in the feed: BasketballDivision
 * computes it from the win-loss differences.
 */
@Serializable
class BasketballRankingItem {
    val rank: Int = 0
    val contestantId: String? = null
    val contestantName: String? = null
    val matchesPlayed: Int = 0
    val matchesWon: Int = 0
    val matchesLost: Int = 0

    val matchesWinLostDiff: Int
        get() = matchesWon - matchesLost

    @Transient
    var gamesBack: Float = 0f
}

/*
 * Holds one decoded ranking row; every property has a default, so keys missing from the input keep
 * null or zero.
 */
package com.galvimex.perform.amfoot.standing

import kotlinx.serialization.Serializable

@Serializable
class AmfootRankingItem {
    val rank: String? = null
    val contestantId: String? = null
    val contestantName: String? = null
    val winPercentage: String? = null

    val matchesPlayed: String? = null
    val matchesWon: String? = null
    val matchesLost: String? = null
    /**
     * Unlike the String counts above, ties and points are Ints.
     */
    val matchesTied: Int = 0

    val pointsScored: Int = 0
    val pointsConceded: Int = 0
    val netPoints: Int = 0
}

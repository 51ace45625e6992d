/*
 * Serializable head-to-head win, draw and goal totals; a missing key leaves its count at 0.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PreviousMatchData {
    val homeContestantWins: Int = 0
    val awayContestantWins: Int = 0
    val draws: Int = 0
    val homeContestantGoals: Int = 0
    val awayContestantGoals: Int = 0
    /**
     * Read from key "match"; stays null, not empty, when absent.
     */
    @SerialName("match")
    val matches: List<PreviousMatch>? = null
}

/*
 * Holds one contestant's row in a league table as a serializable object, with equality decided
 * only by the contestant id.
 */
package com.galvimex.perform.soccer.standing

import kotlinx.serialization.Serializable

@Serializable
class Standing {
    val rank: Int = 0
    val lastRank: Int = 0
    /**
     * Private setters leave these values read-only to outside code.
     */
    var contestantId: String? = null
        private set
    var contestantName: String? = null
        private set
    var contestantShortName: String? = null
        private set
    var contestantCode: String? = null
        private set
    var goaldifference: String? = null
        private set
    var matchesPlayed: Int = 0
        private set
    var matchesWon: Int = 0
        private set
    var matchesDrawn: Int = 0
        private set
    var matchesLost: Int = 0
        private set
    var goalsFor: Int = 0
        private set
    var goalsAgainst: Int = 0
        private set
    var points: Int = 0
        private set
    var lastSix: String? = null
        private set

    /**
     * Rows for one contestant are equal even if rank or points differ, and two null ids also
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is Standing) {
            false
        } else {
            contestantId == other.contestantId
        }
    }

    /**
     * Hashes only the id, giving 0 when it is null, so it agrees with equals.
     */
    override fun hashCode(): Int = contestantId?.hashCode() ?: 0
}

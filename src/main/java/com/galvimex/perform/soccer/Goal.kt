/*
 * Holds the data for one goal as a kotlinx.serialization model, so its fields are filled by
 * decoding. Outside code can read every field but cannot assign any of them.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class Goal {
    var contestantId: String? = null
        private set
    var ocContestantId: String? = null
        private set
    var opContestantId: String? = null
        private set
    /**
     * When the key is missing from the input, this stays 0, but an explicit null decodes to null,
     * so callers must handle both cases.
     */
    val periodId: Int? = 0
    var timeMin: String? = null
        private set
    var timeMinSec: String? = null
        private set
    var lastUpdated: String? = null
        private set
    var type: GoalType? = null
        private set
    var scorerId: String? = null
        private set
    var opScorerId: String? = null
        private set
    var ocScorerId: String? = null
        private set
    var assistPlayerId: String? = null
        private set
    var ocAssistPlayerId: String? = null
        private set
    var opAssistPlayerId: String? = null
        private set
    var assistPlayerName: String? = null
        private set
    var scorerName: String? = null
        private set
    var optaEventId: String? = null
        private set
    /**
     * Both scores follow the same rule as periodId: a missing key gives 0, not null.
     */
    val homeScore: Int? = 0
    val awayScore: Int? = 0
}

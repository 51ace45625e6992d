package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

/**
 * One kick of a penalty shoot-out. outcome is "scored", "missed" or "saved".
 */
@Serializable
class PenaltyShot {
    var contestantId: String? = null
        private set
    var playerId: String? = null
        private set
    var scorerName: String? = null
        private set
    var outcome: String? = null
        private set
    var teamPenaltyNumber: Int? = null
        private set
    var optaEventId: String? = null
        private set
}

/*
 * Holds one card event read with kotlinx.serialization. Every field is nullable and, apart from
 * periodId, starts as null. The setters are private, so the values come from decoding rather than
 * from other code.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class Card {
    var contestantId: String? = null
        private set
    var opContestantId: String? = null
        private set
    var ocContestantId: String? = null
        private set
    /**
     * Stays 0 when the input omits it, unlike the other fields.
     */
    val periodId: Int? = 0
    var timeMinSec: String? = null
        private set
    var lastUpdated: String? = null
        private set
    var timeMin: String? = null
        private set
    var playerId: String? = null
        private set
    var ocPlayerId: String? = null
        private set
    var opPlayerId: String? = null
        private set
    var playerName: String? = null
        private set
    var optaEventId: String? = null
        private set
    var type: CardType? = null
        private set
}

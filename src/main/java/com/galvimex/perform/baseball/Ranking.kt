/*
 * Holds one contestant's standing row as a mutable class that kotlinx.serialization can serialize;
 * every property has a zero or null default, so a row can be built empty and filled field by
 * field.
 */
package com.galvimex.perform.baseball

import kotlinx.serialization.Serializable

@Serializable
class Ranking {
        var rank: Int = 0
        var contestantId: String? = null
        var contestantName: String? = null
        var winPercentage: Double = 0.0
        var gamesBack: Double = 0.0
        var matchesPlayed: Int = 0
        var matchesWon: Int = 0
        var matchesLost: Int = 0
        var pointsScored: Int = 0
        var pointsConceded: Int = 0
        /**
         * From here down the fields are nullable, so null means no value was given and stays
         * distinct from a real zero, unlike the non-null fields above.
         */
        var netPoints: Int? = null
        var conferenceWon: Int? = null
        var conferenceLost: Int? = null
        var conferenceWinPercentage: Double? = null
        var divisionWon: Int? = null
        var divisionLost: Int? = null
        var divisionWinPercentage: Double? = null
        var homeWon: Int? = null
        var homeLost: Int? = null
        var awayWon: Int? = null
        var awayLost: Int? = null
}

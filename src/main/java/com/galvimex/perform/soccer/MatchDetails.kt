package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode a payload that omits any key.
 * Missing lists stay null rather than empty, so callers must handle null.
 */
@Serializable
class MatchDetails(
    val periodId: Int = 0,
    val matchStatus: MatchStatus? = null,
    val winner: Winner? = null,
    val matchLengthMin: String? = null,
    val matchLengthSec: String? = null,
    val matchTime: Int = 0,
    val matchTimeMin: Int = 0,
    val matchTimeSec: Int = 0,
    val scores: Scores? = null,
    val period: List<Period>? = null,
    val goal: List<Goal>? = null,
    val card: List<Card>? = null,
    val substitute: List<Substitute>? = null,
    val matchDetailsExtra: MatchDetailsExtra? = null
) {

    /**
     * Any of these scores may be absent. The ot list can be null itself and can also hold null
     * entries.
     */
    @Serializable
    class Scores(
        val ht: MatchScore? = null, // Half-time result
        val ft: MatchScore? = null, // Full-time result
        val et: MatchScore? = null, // Extra-time result
        val pen: MatchScore? = null, // Penalty shoot-out result
        val total: MatchScore? = null,
        val q1: MatchScore? = null, // first quarter
        val q2: MatchScore? = null, // second quarter
        val q3: MatchScore? = null, // third quarter
        val q4: MatchScore? = null, // fourth quarter
        val ot: List<MatchScore?>? = null // list of overtimes
    )

    companion object {
        const val STATUS_FIXTURE = "Fixture" // Status for upcoming matches
        const val STATUS_LIVE = "Playing" // Status for live matches
        const val STATUS_PLAYED = "Played" // Status for finished matches
        const val STATUS_POSTPONED = "Postponed" // Status for postponed matches

        // Period values
        const val PERIOD_FIRST_HALF = 1
        /**
         * Values 1–5 are periods in play; values from 10 up mark breaks and end states.
         */
        const val PERIOD_SECOND_HALF = 2
        const val PERIOD_EXTRA_TIME_FIRST_HALF = 3
        const val PERIOD_EXTRA_TIME_SECOND_HALF = 4
        const val PERIOD_PENALTY_SHOOTOUT = 5
        const val PERIOD_HALF_TIME = 10
        const val PERIOD_END_SECOND_HALF = 11
        const val PERIOD_EXTRA_TIME_HALF_TIME = 12
        const val PERIOD_END_EXTRA_TIME = 13
        const val PERIOD_FULL_TIME = 14
        const val PERIOD_PRE_MATCH = 16
    }
}

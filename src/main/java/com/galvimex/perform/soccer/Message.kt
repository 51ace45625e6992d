/*
 * Models one serializable soccer match commentary event whose fields are kept as raw strings and
 * read back through derived numeric properties. Its period, minute and second strings become
 * integers, and a shared comparator in the companion object uses them to order messages latest
 * first. The companion constants are the known values the type field is matched against.
 */
package com.galvimex.perform.soccer

import korlibs.time.DateFormat
import korlibs.time.parse
import kotlinx.serialization.Serializable

/**
 * The kotlinx serializer requires only id when decoding; every other constructor parameter falls
 * back to null if absent.
 */
@Serializable
class Message(
    var id: String,
    var comment: String? = null,
    var lastModified: String? = null,
    var minute: String? = null,
    var period: String? = null,
    var second: String? = null,
    var time: String? = null,
    var type: String? = null,
    var playerRef1: String? = null,
    var playerRef2: String? = null,
) : Comparable<Message> {
    /**
     * These three properties are not constructor parameters, so they start null and must be
     * assigned after a Message is created or decoded.
     */
    var teamId: String? = null
    var player1: Player? = null
    var player2: Player? = null

    /**
     * Two messages with the same period, minute and second compare as 0 even when their ids or
     * types differ.
     */
    override fun compareTo(other: Message): Int = comparator.compare(this, other)

    val lastModifiedInMillis: Long
        get() =
            try {
                // The pattern expects a literal T between date and time and a zone offset at the
                // end; a new DateFormat is built on every read of this property.
                val dateFormat = DateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                // A null lastModified throws here and is caught below, just like a string that
                // does not fit the pattern.
                dateFormat.parse(lastModified!!).utc.unixMillisLong
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure yields 0 rather than an exception, so callers cannot tell an epoch
                // timestamp from missing or unparseable input.
                0
            }

    /**
     * Null or non-numeric text becomes 0, and the same applies to minute and second below; for
     * example, a period of "ET" reads as 0.
     */
    val periodNumber: Int
        get() = period?.toIntOrNull() ?: 0

    val minuteNumber: Int
        get() = minute?.toIntOrNull() ?: 0

    val secondNumber: Int
        get() = second?.toIntOrNull() ?: 0

    companion object {
        /**
         * Matching against type is exact, so case and spacing matter: "VAR cancelled goal" differs
         * from "var", and "end 1" differs from "end 14".
         */
        const val TYPE_ATTEMPT_SAVED: String = "attempt saved"
        const val TYPE_ASSIST: String = "assist"
        const val TYPE_SHOT_OFF_TARGET: String = "miss"
        const val TYPE_VAR: String = "var"
        const val TYPE_VAR_CANCELED: String = "VAR cancelled goal"
        const val TYPE_CONTENTIOUS_REFEREE_DECISIONS: String = "contentious referee decisions"
        const val TYPE_FOUL: String = "free kick lost"
        const val TYPE_FOUL_AGAINST: String = "free kick won"
        const val TYPE_GOAL: String = "goal"
        const val TYPE_HALF_TIME: String = "half time"
        const val TYPE_KICK_OFF: String = "kick off"
        const val TYPE_OFFSIDE: String = "offside"
        const val TYPE_OWN_GOAL: String = "own goal"
        const val TYPE_PENALTY_WON: String = "penalty won"
        const val TYPE_PENALTY_CONCEDED: String = "penalty lost"
        const val TYPE_PENALTY_SAVED: String = "penalty saved"
        const val TYPE_PRE_KICK_OFF: String = "pre kick off"
        const val TYPE_RED_CARD: String = "red card"
        const val TYPE_SECOND_HALF: String = "second half"
        const val TYPE_CORNER: String = "corner"
        const val TYPE_SECOND_YELLOW_CARD: String = "secondyellow card"
        const val TYPE_SUBSTITUTION: String = "substitution"
        const val TYPE_YELLOW_CARD: String = "yellow card"
        const val TYPE_POSTPONED: String = "postponed"
        const val TYPE_START_OF_PERIOD: String = "start"
        const val TYPE_TEAM_NEWS: String = "team news"
        const val TYPE_LINEUP: String = "lineup"
        const val TYPE_STATS: String = "stats"
        const val TYPE_PLAYER_RETIRED: String = "player retired"
        const val TYPE_START_DELAY: String = "start delay"
        const val TYPE_PENALTY: String = "penalty"
        const val TYPE_PENALTY_SAVE: String = "penalty save"
        const val TYPE_PENALTY_MISS: String = "penalty miss"
        const val TYPE_PENALTY_GOAL: String = "penalty goal"
        const val TYPE_PENALTY_SO_MISS: String = "penalty_so miss"
        const val TYPE_PENALTY_SO_GOAL: String = "penalty_so goal"
        const val TYPE_POST: String = "post"
        const val TYPE_HIGHLIGHT: String = "highlight"
        const val TYPE_MANUAL_FULL_TIME: String = "full time"
        const val TYPE_FULL_TIME: String = "end 14"
        const val TYPE_END_FIRST_HALF: String = "end 1"
        const val TYPE_END_SECOND_HALF: String = "end 2"
        const val TYPE_END_EXTRA_FIRST_HALF: String = "end 3"
        const val TYPE_END_EXTRA_SECOND_HALF: String = "end 4"
        const val TYPE_END_DELAY: String = "end delay"
        const val TYPE_ATTEMPT_BLOCKED: String = "attempt blocked"
        const val TYPE_SECOND_YELLOW_RED_CARD: String = "second_yellow red card"
        const val TYPE_HALF_TIME_SUMMARY: String = "half_time summary"
        const val TYPE_POST_MATCH_SUMMARY: String = "post_match summary"

        // Orders messages latest first: by period, then minute, then second, all descending.
        private val comparator: Comparator<Message> by lazy {
            // The comparator is built lazily on the first comparison and then shared by every
            // Message.
            Comparator { first, second ->
                val firstPeriod = first.periodNumber
                val secondPeriod = second.periodNumber
                if (secondPeriod != firstPeriod) {
                    // Subtracting first from second puts larger values first: period 2 against
                    // period 1 gives 1 - 2 = -1, so the period-2 message sorts ahead. Messages
                    // whose fields read as 0 therefore fall to the end.
                    return@Comparator secondPeriod - firstPeriod
                }

                val firstMinute = first.minuteNumber
                val secondMinute = second.minuteNumber
                if (secondMinute != firstMinute) {
                    return@Comparator secondMinute - firstMinute
                }

                val firstSecond = first.secondNumber
                val secondSecond = second.secondNumber
                // For example, with equal period and minute and seconds 10 against 30, the result
                // is 30 - 10 = 20. The message at second 30 comes first, and equal seconds give a
                // tie of 0.
                secondSecond - firstSecond
            }
        }
    }
}

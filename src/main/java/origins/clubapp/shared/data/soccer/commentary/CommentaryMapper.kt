/*
 * Converts one raw Commentary record into a CommentaryEntity for display. The period string is
 * parsed and mapped through CommonSportMapper.mapPeriod, and the minute is split into regular and
 * added time against that period's final minute. The feed's type string is then translated into a
 * SoccerEventCommentType. Missing or unparseable numbers fall back to 0, and unrecognised types
 * fall back to OTHER. The class holds no state of its own beyond the injected mapper, so calls are
 * independent.
 */
package origins.clubapp.shared.data.soccer.commentary

import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentType
import com.galvimex.domainmodels.soccer.details.event.SoccerEventPeriod
import com.galvimex.domainmodels.soccer.details.event.SoccerEventTimeEntity

import origins.clubapp.shared.data.soccer.common.CommonSportMapper

class CommentaryMapper(
    private val commonSportMapper: CommonSportMapper,
) {

    /**
     * Builds the entity field by field: a null id becomes an empty string, both player ids are
     * left null, and the position is passed through unchanged.
     */
    fun mapComment(
        commentary: Commentary,
    ): CommentaryEntity {
        // A null or non-numeric period becomes 0, which mapPeriod turns into UNKNOWN; the value 14
        // arrives here as SECOND_HALF.
        val periodNumber = commonSportMapper.mapPeriod(
            commentary.period?.toIntOrNull() ?: 0,
        )

        // The regulation minute at which each period ends caps the regular part of the time; an
        // unknown period gets 0, so every played minute is counted as additional time.
        val halfTimeDuration = when (periodNumber) {
            SoccerEventPeriod.FIRST_HALF -> 45
            SoccerEventPeriod.SECOND_HALF -> 90
            SoccerEventPeriod.FIRST_EXTRA_HALF -> 105
            SoccerEventPeriod.SECOND_EXTRA_HALF -> 120
            else -> 0
        }

        val minutePlayed = commentary.minute?.toIntOrNull() ?: 0
        // For example, period "1" with minute "47" gives time 45 and additionalTime 2, while
        // period "2" with minute "60" gives time 60 and additionalTime 0.
        val timeFirstPart = minOf(halfTimeDuration, minutePlayed)
        val timeSecondPart = maxOf(0, minutePlayed - halfTimeDuration)
        return CommentaryEntity(
            event = SoccerEventCommentEntity(
                id = commentary.id ?: "",
                comment = commentary.comment,
                eventTime = SoccerEventTimeEntity(
                    period = periodNumber,
                    time = timeFirstPart,
                    additionalTime = timeSecondPart,
                    seconds = commentary.second?.toIntOrNull() ?: 0,
                ),
                player1Id = null,
                player2Id = null,
                type = mapCommentType(commentary.type),
            ),
            position = commentary.positionType,
        )
    }

    /**
     * Matching is exact and case-sensitive, so "Goal" and "goal", or "Offside" and "offside", each
     * need their own branch. Several different feed spellings collapse onto the same type, and
     * null or any unlisted string yields OTHER.
     */
    private fun mapCommentType(type: String?): SoccerEventCommentType {
        return when (type) {
            "Caution" -> SoccerEventCommentType.YELLOW_CARD
            "full time" -> SoccerEventCommentType.FULL_TIME
            "half time" -> SoccerEventCommentType.END_FIRST_HALF
            "offside" -> SoccerEventCommentType.OFFSIDE
            "assist" -> SoccerEventCommentType.ASSIST
            "corner" -> SoccerEventCommentType.CORNER
            "end 14" -> SoccerEventCommentType.FULL_TIME
            "penalty won" -> SoccerEventCommentType.PENALTY_WON
            "second_yellow red card" -> SoccerEventCommentType.SECOND_YELLOW_RED_CARD
            "lineup" -> SoccerEventCommentType.LINEUP
            "penalty saved" -> SoccerEventCommentType.PENALTY_SAVED
            "kick off" -> SoccerEventCommentType.KICK_OFF
            "red card" -> SoccerEventCommentType.RED_CARD
            "contentious referee decisions" -> SoccerEventCommentType.CONTENTIOUS_REFEREE_DECISIONS
            "penalty" -> SoccerEventCommentType.PENALTY
            "highlight" -> SoccerEventCommentType.HIGHLIGHT
            "penalty goal" -> SoccerEventCommentType.PENALTY_GOAL
            "penalty lost" -> SoccerEventCommentType.PENALTY_CONCEDED
            "penalty miss" -> SoccerEventCommentType.PENALTY_MISS
            "penalty save" -> SoccerEventCommentType.PENALTY_SAVED
            "yellow card" -> SoccerEventCommentType.YELLOW_CARD
            "VAR cancelled goal" -> SoccerEventCommentType.VAR_CANCELED
            "CornerKick" -> SoccerEventCommentType.CORNER
            "free kick won" -> SoccerEventCommentType.FOUL_AGAINST
            "attempt blocked" -> SoccerEventCommentType.ATTEMPT_BLOCKED
            "team news" -> SoccerEventCommentType.TEAM_NEWS
            "var" -> SoccerEventCommentType.VAR
            "Foul" -> SoccerEventCommentType.FOUL
            "Goal" -> SoccerEventCommentType.GOAL
            "goal" -> SoccerEventCommentType.GOAL
            "miss" -> SoccerEventCommentType.SHOT_OFF_TARGET
            "post" -> SoccerEventCommentType.POST
            "end 1" -> SoccerEventCommentType.END_FIRST_HALF
            "end 2" -> SoccerEventCommentType.END_SECOND_HALF
            "end 3" -> SoccerEventCommentType.END_EXTRA_FIRST_HALF
            "end 4" -> SoccerEventCommentType.END_EXTRA_SECOND_HALF
            "start" -> SoccerEventCommentType.START_OF_PERIOD
            "stats" -> SoccerEventCommentType.STATS
            "Offside" -> SoccerEventCommentType.OFFSIDE
            "end delay" -> SoccerEventCommentType.END_DELAY
            "post_match summary" -> SoccerEventCommentType.POST_MATCH_SUMMARY
            "second half" -> SoccerEventCommentType.SECOND_HALF
            "MatchEnd" -> SoccerEventCommentType.FULL_TIME
            "substitution" -> SoccerEventCommentType.SUBSTITUTION
            "KickOff" -> SoccerEventCommentType.KICK_OFF
            "start delay" -> SoccerEventCommentType.START_DELAY
            "Substitution" -> SoccerEventCommentType.SUBSTITUTION
            "half_time summary" -> SoccerEventCommentType.HALF_TIME_SUMMARY
            "secondyellow card" -> SoccerEventCommentType.SECOND_YELLOW_CARD
            "free kick lost" -> SoccerEventCommentType.FOUL
            "own goal" -> SoccerEventCommentType.OWN_GOAL
            "player retired" -> SoccerEventCommentType.PLAYER_RETIRED
            "pre kick off" -> SoccerEventCommentType.PRE_KICK_OFF
            "Lineups" -> SoccerEventCommentType.LINEUP
            "postponed" -> SoccerEventCommentType.POSTPONED
            "penalty_so goal" -> SoccerEventCommentType.PENALTY_SO_GOAL
            "penalty_so miss" -> SoccerEventCommentType.PENALTY_SO_MISS
            "attempt saved" -> SoccerEventCommentType.ATTEMPT_SAVED
            else -> SoccerEventCommentType.OTHER
        }
    }
}

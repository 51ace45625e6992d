/*
 * Shared conversions from feed values to soccer domain entities. It parses ISO-style match
 * timestamps into epoch milliseconds and builds venues. It maps period ids and match statuses,
 * pairs scores, and computes the live match clock. Each method is a pure function of its
 * arguments, so callers such as CommentaryMapper can use them in any order.
 */
package origins.clubapp.shared.data.soccer.common

import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.SoccerMatchPeriod
import com.galvimex.domainmodels.soccer.SoccerMatchTimeEntity
import com.galvimex.domainmodels.soccer.SoccerVenueEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventPeriod
import com.galvimex.domainmodels.utils.hasScore

import korlibs.time.DateFormat
import korlibs.time.parse

import origins.clubapp.shared.data.soccer.common.models.MatchStatus
import origins.clubapp.shared.data.soccer.schedule.models.Venue
import origins.clubapp.shared.domain.utils.LocaleManager

class CommonSportMapper(
    private val localeManager: LocaleManager,
) {

    /**
     * Parses the date with milliseconds first and falls back to a format without them, read as
     * UTC. If either pattern fails the result is null rather than an exception.
     */
    fun parseMatchDate(
        date: String?,
    ): Long? {
        if (date == null) {
            return null
        }

        return try {
            DateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .parse(date)
                .utc.unixMillisLong
        } catch (_: Exception) {
            try {
                DateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    .parse(date)
                    .utc.unixMillisLong
            } catch (_: Exception) {
                null
            }
        }
    }

    fun mapVenue(
        venue: Venue?,
    ): SoccerVenueEntity {
        return SoccerVenueEntity(
            id = venue?.id ?: "",
            name = venue?.longName,
            shortName = venue?.shortName,
            cityName = null,
            capacity = null,
            attendance = null,
            gps = null,
        )
    }

    /**
     * Ids 1 to 4 are the two halves and two extra-time halves, and 14 is also treated as the
     * second half. Null or any other id gives UNKNOWN.
     */
    fun mapPeriod(
        periodId: Int?,
    ): SoccerEventPeriod {
        return when (periodId) {
            1 -> SoccerEventPeriod.FIRST_HALF
            2 -> SoccerEventPeriod.SECOND_HALF
            3 -> SoccerEventPeriod.FIRST_EXTRA_HALF
            4 -> SoccerEventPeriod.SECOND_EXTRA_HALF
            14 -> SoccerEventPeriod.SECOND_HALF
            else -> SoccerEventPeriod.UNKNOWN
        }
    }

    /**
     * For the enum form, a null or unlisted status is treated as ABANDONED.
     */
    fun mapMatchStatus(
        status: MatchStatus?,
    ) = when (status) {
        MatchStatus.PLAYED -> MatchStatusEntity.FINISHED
        MatchStatus.FIXTURE, MatchStatus.SCHEDULED -> MatchStatusEntity.PRE_MATCH
        MatchStatus.LIVE -> MatchStatusEntity.LIVE
        MatchStatus.POSTPONED -> MatchStatusEntity.POSTPONED
        MatchStatus.AWARDED -> MatchStatusEntity.AWARDED
        else -> MatchStatusEntity.ABANDONED
    }

    /**
     * Compares against each MatchStatus value string. Unlike the enum overload, a null or
     * unrecognised string falls back to FINISHED.
     */
    fun mapMatchStatus(
        status: String?,
    ) = when (status) {
        MatchStatus.PLAYED.value -> MatchStatusEntity.FINISHED
        MatchStatus.FIXTURE.value, MatchStatus.SCHEDULED.value -> MatchStatusEntity.PRE_MATCH
        MatchStatus.LIVE.value -> MatchStatusEntity.LIVE
        MatchStatus.POSTPONED.value -> MatchStatusEntity.POSTPONED
        MatchStatus.AWARDED.value -> MatchStatusEntity.AWARDED
        else -> MatchStatusEntity.FINISHED
    }

    fun mapTeamScore(
        status: MatchStatusEntity,
        homeScore: Int?,
        awayScore: Int?,
    ): ScoreEntity? {
        // A score is produced only when the status allows one and both sides' scores are present;
        // a single missing side yields null.
        return if (status.hasScore() && homeScore != null && awayScore != null) {
            ScoreEntity(
                homeScore,
                awayScore,
            )
        } else {
            null
        }
    }

    fun mapMatchTime(
        matchStatus: MatchStatus?,
        periodId: Int?,
        matchTime: Int?,
    ): SoccerMatchTimeEntity {
        // Any status other than LIVE, including null, gets a zero clock with no title; only the
        // period label differs.
        if (matchStatus != MatchStatus.LIVE) {
            val period = when (matchStatus) {
                MatchStatus.PLAYED -> SoccerMatchPeriod.FULL_TIME
                MatchStatus.FIXTURE, MatchStatus.SCHEDULED -> SoccerMatchPeriod.FIXTURE
                else -> SoccerMatchPeriod.UNKNOWN
            }
            return SoccerMatchTimeEntity(
                title = null,
                mainMinutesValue = 0,
                additionalMinutesValue = 0,
                period = period,
            )
        }
        // The final regulation minute of periods 1 to 4. Shootout, break and other ids give 0, so
        // their whole count goes into additionalMinutesValue.
        val halfTimeDuration = when (periodId) {
            1 -> 45
            2 -> 90
            3 -> 105
            4 -> 120
            else -> 0
        }

        val period = when (periodId) {
            1 -> SoccerMatchPeriod.FIRST_HALF
            2 -> SoccerMatchPeriod.SECOND_HALF
            3 -> SoccerMatchPeriod.EXTRA_FIRST_HALF
            4 -> SoccerMatchPeriod.EXTRA_SECOND_HALF
            5 -> SoccerMatchPeriod.SHOOTOUT
            10 -> SoccerMatchPeriod.END_OF_FIRST_HALF
            11 -> SoccerMatchPeriod.END_OF_SECOND_HALF
            12 -> SoccerMatchPeriod.END_OF_EXTRA_FIRST_HALF
            13 -> SoccerMatchPeriod.END_OF_EXTRA_SECOND_HALF
            14 -> SoccerMatchPeriod.FULL_TIME
            16 -> SoccerMatchPeriod.FIXTURE
            else -> SoccerMatchPeriod.UNKNOWN
        }

        // The feed's elapsed minutes are shown one ahead, and a null time counts as 0, giving
        // minute 1.
        val minutes = (matchTime ?: 0) + 1

        // For example, periodId 2 with matchTime 92 gives minutes 93, mainMinutesValue 90,
        // additionalMinutesValue 3 and title "93". With periodId 1 and matchTime 30 it gives 31,
        // 31 and 0.
        val timeFirstPart = minOf(halfTimeDuration, minutes)
        val timeSecondPart = maxOf(0, minutes - halfTimeDuration)

        return SoccerMatchTimeEntity(
            title = minutes.toString(),
            mainMinutesValue = timeFirstPart,
            additionalMinutesValue = timeSecondPart,
            period = period,
        )
    }
}

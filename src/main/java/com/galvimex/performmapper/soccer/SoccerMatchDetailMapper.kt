/*
 * Converts a feed SoccerMatch into domain entities for a match's live data: scores, lineups,
 * goals, cards, substitutions, penalty shootout shots and team statistics. mapMatchDetails is the
 * entry point: it reads liveData once and hands each part to the mappers below, using
 * matchCommonMapper for scores and formationMapper for formation strings. Goals, cards and
 * substitutions all pass through mapEventTime, which splits a match minute into a period minute
 * and added time. Missing input gives empty strings, zeros, empty lists or UNKNOWN rather than an
 * exception, and the class keeps no state beyond its two injected mappers.
 */
package com.galvimex.performmapper.soccer

import com.galvimex.domainmodels.soccer.details.Outcome
import com.galvimex.domainmodels.soccer.details.PlayerPosition
import com.galvimex.domainmodels.soccer.details.SoccerMatchLineupEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchLiveDataEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchPenaltyShotEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchPlayerEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsFloatValueEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsIntValueEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchTeamLineupEntity
import com.galvimex.domainmodels.soccer.details.SoccerTeamOfficialEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCardEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventGoalEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventPeriod
import com.galvimex.domainmodels.soccer.details.event.SoccerEventSubstituteEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventTimeEntity
import com.galvimex.domainmodels.soccer.formation.FormationMapper
import com.galvimex.perform.soccer.Card
import com.galvimex.perform.soccer.CardType
import com.galvimex.perform.soccer.Goal
import com.galvimex.perform.soccer.GoalType
import com.galvimex.perform.soccer.LiveData
import com.galvimex.perform.soccer.PenaltyShot
import com.galvimex.perform.soccer.Player
import com.galvimex.perform.soccer.Position
import com.galvimex.perform.soccer.SoccerMatch
import com.galvimex.perform.soccer.Substitute
import com.galvimex.perform.soccer.TeamLineUp
import com.galvimex.perform.soccer.TeamStatType
import com.galvimex.performmapper.common.MatchCommonMapper

/**
 * Only matchCommonMapper must be supplied; formationMapper defaults to an instance from
 * FormationMapper.create().
 */
class SoccerMatchDetailMapper(
    private val matchCommonMapper: MatchCommonMapper,
    private val formationMapper: FormationMapper = FormationMapper.create()
) {

    /**
     * Statistics are looked up by name through getStatValue. A null playerId becomes an empty
     * string, and both knownName and fullName take matchName. redCards is capped at 1: redCard 1
     * plus secondYellow 1 gives 2, which minOf turns into 1.
     */
    fun mapPlayer(player: Player): SoccerMatchPlayerEntity =
        SoccerMatchPlayerEntity(
            playerId = player.playerId.orEmpty(),
            shirt = player.shirtNumber?.toString(),
            firstName = player.firstName,
            lastName = player.lastName,
            knownName = player.matchName,
            fullName = player.matchName,
            formationPlace = player.getStatValue("formationPlace"),
            position = mapPlayerPosition(player),
            goals = player.getStatValue("goals"),
            ownGoals = player.getStatValue("ownGoals"),
            assist = player.getStatValue("goalAssist"),
            minutesPlayed = player.getStatValue("minsPlayed"),
            yellowCards = player.getStatValue("yellowCard"),
            redCards = minOf(1, player.getStatValue("redCard") + player.getStatValue("secondYellow")),
        )

    // Substitutes are mapped by the position they play when they come on
    private fun mapPlayerPosition(player: Player) = when (
        if (player.position_2 != Position.SUBSTITUTE) player.position_2 else player.subPosition_2
    ) {
        // A null position, or one not listed here, falls through to UNKNOWN.
        Position.GOALKEEPER -> PlayerPosition.GOALKEEPER
        Position.DEFENDER -> PlayerPosition.DEFENDER
        Position.DEFENSIVE_MIDFIELDER -> PlayerPosition.DEFENSIVE_MIDFIELDER
        Position.ATTACKING_MIDFIELDER -> PlayerPosition.ATTACKING_MIDFIELDER
        Position.MIDFIELDER -> PlayerPosition.MIDFIELDER
        // STRIKER is the only value whose domain name differs; it becomes FORWARD.
        Position.STRIKER -> PlayerPosition.FORWARD
        // Reached only when subPosition_2 is itself SUBSTITUTE, because a SUBSTITUTE position_2
        // defers to subPosition_2.
        Position.SUBSTITUTE -> PlayerPosition.SUBSTITUTE
        else -> PlayerPosition.UNKNOWN
    }

    /**
     * A goal type other than OWN_GOAL or PENALTY_GOAL leaves both flags false; a null optaEventId
     * gives an empty id.
     */
    fun mapGoal(goal: Goal): SoccerEventGoalEntity = SoccerEventGoalEntity(
        id = goal.optaEventId.orEmpty(),
        scorerId = goal.scorerId,
        eventTime = mapEventTime(goal.periodId, goal.timeMin),
        isOwn = goal.type == GoalType.OWN_GOAL,
        isPenalty = goal.type == GoalType.PENALTY_GOAL,
        scorerName = goal.scorerName,
        teamId = goal.contestantId,
    )

    // Minutes beyond the period's regular end are reported as added time
    private fun mapEventTime(periodId: Int?, timeMin: String?): SoccerEventTimeEntity {
        // A null periodId becomes 0, which mapPeriod turns into UNKNOWN.
        val period = mapPeriod(periodId ?: 0)
        // The limits are match-clock minutes at the end of each period, because timeMin counts
        // from kick-off and not from the start of the period.
        val periodDurationInMin = when (period) {
            SoccerEventPeriod.FIRST_HALF -> 45
            SoccerEventPeriod.SECOND_HALF -> 90
            SoccerEventPeriod.FIRST_EXTRA_HALF -> 105
            SoccerEventPeriod.SECOND_EXTRA_HALF -> 120
            else -> 0
        }
        val timeInMin = timeMin?.toIntOrNull() ?: 0
        val time = if (timeInMin > periodDurationInMin) timeInMin - periodDurationInMin else null
        // The minute passed here never exceeds the period limit once added time is taken off.
        return SoccerEventTimeEntity(period, timeInMin - (time ?: 0), time, null)
    }

    /**
     * Only ids 1 to 4 are known; 0, 5 and anything else give UNKNOWN.
     */
    private fun mapPeriod(periodId: Int) =
        when (periodId) {
            1 -> SoccerEventPeriod.FIRST_HALF
            2 -> SoccerEventPeriod.SECOND_HALF
            3 -> SoccerEventPeriod.FIRST_EXTRA_HALF
            4 -> SoccerEventPeriod.SECOND_EXTRA_HALF
            else -> SoccerEventPeriod.UNKNOWN
        }

    fun mapCard(card: Card): SoccerEventCardEntity {
        // Only YELLOW and SECOND_YELLOW are matched by name; any other card type is treated as a
        // straight red.
        val type = when (card.type) {
            CardType.YELLOW -> com.galvimex.domainmodels.soccer.details.event.CardType.YELLOW
            CardType.SECOND_YELLOW -> com.galvimex.domainmodels.soccer.details.event.CardType.SECOND_YELLOW
            else -> com.galvimex.domainmodels.soccer.details.event.CardType.STRAIGHT_RED
        }
        return SoccerEventCardEntity(
            id = card.optaEventId.orEmpty(),
            playerId = card.playerId,
            teamId = card.contestantId,
            eventTime = mapEventTime(card.periodId, card.timeMin),
            type = type,
            null
        )
    }

    /**
     * The id joins the incoming and outgoing player ids, so a substitution with both ids null has
     * an empty id.
     */
    fun mapSubstitute(event: Substitute): SoccerEventSubstituteEntity =
        SoccerEventSubstituteEntity(
            id = event.playerOnId.orEmpty() + event.playerOffId.orEmpty(),
            eventTime = mapEventTime(event.periodId, event.timeMin),
            playerOnId = event.playerOnId,
            playerOffId = event.playerOffId,
            teamId = event.contestantId
        )

    /**
     * When liveData is null, every list comes out empty and the lineup is null, but the score
     * mappers are still called with nulls.
     */
    fun mapMatchDetails(match: SoccerMatch): SoccerMatchLiveDataEntity {
        val liveData = match.liveData
        // The main score prefers the total score and falls back to the full-time score, and it
        // also receives the penalty score. The half-time score and the penalty score are also
        // mapped on their own.
        return SoccerMatchLiveDataEntity(
            score = matchCommonMapper.mapMatchScore(
                liveData?.matchDetails?.scores?.total ?: liveData?.matchDetails?.scores?.ft,
                liveData?.matchDetails?.scores?.pen
            ),
            halfTimeScore = matchCommonMapper.mapMatchScore(liveData?.matchDetails?.scores?.ht),
            penaltyScore = matchCommonMapper.mapMatchScore(liveData?.matchDetails?.scores?.pen),
            lineup = mapMatchLineup(liveData),
            goals = liveData?.goals?.map { mapGoal(it) }.orEmpty(),
            cards = liveData?.cards?.map { mapCard(it) }.orEmpty(),
            substitutions = liveData?.substitute?.map { mapSubstitute(it) }.orEmpty(),
            matchStats = mapMatchStats(match),
            penaltyShot = liveData?.penaltyShot?.map { mapPenaltyShot(it) }.orEmpty(),
        )
    }

    private fun mapPenaltyShot(penaltyShot: PenaltyShot) =
        SoccerMatchPenaltyShotEntity(
            teamId = penaltyShot.contestantId,
            outcome = mapPenaltyOutcome(penaltyShot.outcome),
            playerId = penaltyShot.playerId,
            scorerName = penaltyShot.scorerName,
            teamPenaltyNumber = penaltyShot.teamPenaltyNumber,
            eventId = penaltyShot.optaEventId,
        )

    /**
     * Matching is exact and case-sensitive; any other string, or null, leaves the outcome null.
     */
    private fun mapPenaltyOutcome(outcome: String?) =
        when (outcome) {
            "missed" -> Outcome.MISSED
            "saved" -> Outcome.SAVED
            "scored" -> Outcome.SCORED
            else -> null
        }

    /**
     * Lineups are found by matching contestantId against the home and away team ids from
     * matchInfo. A side with no matching lineup reports zero for every statistic.
     */
    private fun mapMatchStats(match: SoccerMatch): SoccerMatchStatsEntity {
        val liveData = match.liveData
        val homeTeamId = match.matchInfo?.homeTeam?.id
        val awayTeamId = match.matchInfo?.awayTeam?.id

        val homeLineUp = liveData?.lineUps?.firstOrNull { it.contestantId == homeTeamId }
        val awayLineUp = liveData?.lineUps?.firstOrNull { it.contestantId == awayTeamId }

        val totalPass = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_PASS)
        val passAccuracyValue = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.ACCURATE_PASS)
        // The percentage is computed from integer counts and guarded against a zero total.
        // Example: 340 accurate out of 400 gives 34000f / 400 = 85.0; a total of 0 gives 0.0
        // instead of dividing by zero.
        val homePasAccuracy = when (totalPass.homeValue == 0) {
            true -> 0.0f
            else -> ((passAccuracyValue.homeValue * 100).toFloat() / totalPass.homeValue)
        }
        val awayPasAccuracy = when (totalPass.awayValue == 0) {
            true -> 0.0f
            else -> ((passAccuracyValue.awayValue * 100).toFloat() / totalPass.awayValue)
        }
        // passAccuracy carries the raw ACCURATE_PASS counts, while passAccuracyPct carries the
        // percentages computed above.
        return SoccerMatchStatsEntity(
            attemptOnGoal = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.ONTARGET_SCORING_ATT),
            possessionPct = getStatFloatValue(homeLineUp, awayLineUp, TeamStatType.POSSESSION_PERCENTAGE),
            wonCorners = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.CORNER_TAKEN),
            foulsCommits = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.FK_FOUL_LOST),
            offsides = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_OFFSIDE),
            yellowCards = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_YELLOW_CARD),
            redCards = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_RED_CARD),
            totalPass = totalPass,
            passAccuracy = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.ACCURATE_PASS),
            passAccuracyPct = SoccerMatchStatsFloatValueEntity(homePasAccuracy, awayPasAccuracy),
            duelsWon = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.DUEL_WON),
            interception = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.INTERCEPTION),
            attemptOnBlockedGoal = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.BLOCKED_SCORING_ATT),
            attemptsOffTarget = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.SHOT_OFF_TARGET),
            totalCrosses = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_CROSS),
            accurateCrosses = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.ACCURATE_CROSS),
            totalTackles = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_TACKLE),
            wonTackles = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.WON_TACKLE),
            totalClearance = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_CLEARANCE),
            totalAttempts = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_SCORING_ATT),
            attemptInsideOfBox = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.ATTEMPTS_IBOX),
            attemptOutsideOfBox = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.ATTEMPTS_OBOX),
            fouls = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.FK_FOUL_WON)
        )
    }

    /**
     * A missing lineup, a missing statistic or a value that does not parse as a float all give
     * 0.0f for that side.
     */
    private fun getStatFloatValue(
        home: TeamLineUp?,
        away: TeamLineUp?,
        type: TeamStatType
    ): SoccerMatchStatsFloatValueEntity {
        return SoccerMatchStatsFloatValueEntity(
            homeValue = home?.findStatsByType(type)?.value?.toFloatOrNull() ?: 0.0f,
            awayValue = away?.findStatsByType(type)?.value?.toFloatOrNull() ?: 0.0f,
        )
    }

    /**
     * Uses toIntOrNull, so a decimal string such as "55.3" does not parse and comes out as 0;
     * possession therefore goes through getStatFloatValue instead.
     */
    private fun getStatIntValue(
        home: TeamLineUp?,
        away: TeamLineUp?,
        type: TeamStatType
    ): SoccerMatchStatsIntValueEntity {
        return SoccerMatchStatsIntValueEntity(
            homeValue = home?.findStatsByType(type)?.value?.toIntOrNull() ?: 0,
            awayValue = away?.findStatsByType(type)?.value?.toIntOrNull() ?: 0,
        )
    }

    /**
     * Home and away are chosen by list order here, first and second entry, unlike mapMatchStats,
     * which matches team ids. Fewer than two lineups give null rather than a one-sided lineup.
     */
    fun mapMatchLineup(match: LiveData?): SoccerMatchLineupEntity? {
        val homeLineup = match?.lineUps?.firstOrNull()
        val awayLineup = match?.lineUps?.getOrNull(1)
        if (homeLineup == null || awayLineup == null) return null
        return SoccerMatchLineupEntity(
            homeTeam = mapPerformLineupTeam(homeLineup),
            awayTeam = mapPerformLineupTeam(awayLineup),
        )
    }

    /**
     * Players are split on position_2, so a player whose position_2 is null lands on the pitch
     * list. A formation is parsed only when the FORMATION_USED value is present and not empty;
     * otherwise it stays null.
     */
    private fun mapPerformLineupTeam(lineup: TeamLineUp) = SoccerMatchTeamLineupEntity(
        pitch = lineup.players
            ?.filter { it.position_2 != Position.SUBSTITUTE }
            ?.map { mapPlayer(it) }.orEmpty(),
        bench = lineup.players
            ?.filter { it.position_2 == Position.SUBSTITUTE }
            ?.map { mapPlayer(it) }.orEmpty(),
        formation = lineup.findStatsByType(TeamStatType.FORMATION_USED)?.value
            .takeIf { !it.isNullOrEmpty() }
            ?.let { formationMapper.parseFormation(it) },
        teamOfficial = lineup.teamOfficial?.let {
            // A null teamOfficial gives null, but a present official with missing fields gets
            // empty strings in their place.
            SoccerTeamOfficialEntity(it.id.orEmpty(), it.firstName.orEmpty(), it.lastName.orEmpty(), it.type.orEmpty())
        }
    )

}

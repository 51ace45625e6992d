/*
 * Turns one stats-feed payload into a SoccerMatchEntity for the given match id, or returns null
 * when the score block, the home or away entry, or a parseable date is missing. mapStats is the
 * entry point. It works out status and scores once through CommonSportMapper and passes them to
 * helpers that build the teams, match info and live data. Every two-slot stats array is read as
 * index 0 for home and index 1 for away, and absent values become zero. Goals come from each
 * side's scorer list, while cards are built only from the yellow and red totals.
 */
package origins.clubapp.shared.data.soccer.stats

import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.SoccerMatchCompetitionEntity
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import com.galvimex.domainmodels.soccer.SoccerMatchInfoEntity
import com.galvimex.domainmodels.soccer.SoccerMatchTournamentEntity
import com.galvimex.domainmodels.soccer.SoccerRoundEntity
import com.galvimex.domainmodels.soccer.SoccerRoundTypeEntity
import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchLiveDataEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsFloatValueEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsIntValueEntity
import com.galvimex.domainmodels.soccer.details.event.CardType
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCardEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventGoalEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventPeriod
import com.galvimex.domainmodels.soccer.details.event.SoccerEventTimeEntity
import com.galvimex.perform.soccer.GoalType
import origins.clubapp.shared.data.soccer.common.CommonSportMapper

class StatsMapper(private val commonSportMapper: CommonSportMapper) {
    fun mapStats(stats: Stats, matchId: String): SoccerMatchEntity? {
        val scoreData = stats.score ?: return null
        val realData = scoreData.data ?: return null
        // When several entries share a position, the first one is used; entries with any other
        // position string are ignored.
        val home = realData.firstOrNull { it.position == "home" }
        val away = realData.firstOrNull { it.position == "away" }
        if (home == null || away == null) {
            return null
        }
        val timestamp = commonSportMapper.parseMatchDate(stats.date) ?: return null
        val status = commonSportMapper.mapMatchStatus(stats.matchStatus)
        // A null team value is sent as 0 here, while the penalty score below sends null when the
        // penalties array lacks that slot.
        val score = commonSportMapper.mapTeamScore(status, home.value ?: 0, away.value ?: 0)
        // Penalty data uses index 0 for home and 1 for away; toInt drops any fraction.
        val penScore = commonSportMapper.mapTeamScore(
            status,
            stats.penaltiesScore?.data?.getOrNull(0)?.toInt(),
            stats.penaltiesScore?.data?.getOrNull(1)?.toInt()
        )

        // The stats feed gives no unconfirmed kick-off time, so the match is never TBA here.
        return SoccerMatchEntity(
            matchId = matchId,
            homeTeam = mapSoccerTeam(home),
            awayTeam = mapSoccerTeam(away),
            dateInMillis = timestamp,
            isTba = false,
            matchStatus = status,
            matchInfo = mapMatchInfoEntity(stats, score, penScore),
            matchTime = commonSportMapper.mapMatchTime(stats.matchStatus, stats.periodId, stats.minute),
            liveData = mapMatchDetails(stats, score, penScore, home, away),
        )
    }

    private fun mapMatchDetails(
        data: Stats,
        score: ScoreEntity?,
        penScore: ScoreEntity?,
        home: ScoreData,
        away: ScoreData,
    ): SoccerMatchLiveDataEntity {
        // Each goal is tagged with the id of the side whose scorer list it came from. The result
        // lists all home goals before all away goals, not in match order.
        val homeGoals = home.scorers?.map { mapGoal(it, home.id) } ?: emptyList()
        val awayGoals = away.scorers?.map { mapGoal(it, away.id) } ?: emptyList()
        return SoccerMatchLiveDataEntity(
            score,
            null,
            penScore,
            null,
            homeGoals + awayGoals,
            mapCards(data, home, away),
            emptyList(),
            mapMatchStats(data),
            null
        )
    }

    /**
     * Only shots on target, possession, corners, fouls, offsides, cards, shots and free kicks are
     * filled in; every other positional slot is left null.
     */
    private fun mapMatchStats(data: Stats): SoccerMatchStatsEntity =
        SoccerMatchStatsEntity(
            mapStatsIntValue(data.shotsOnTarget),
            mapStatsFloatValue(data.possession),
            mapStatsIntValue(data.corners),
            mapStatsIntValue(data.fouls),
            mapStatsIntValue(data.offsides),
            mapStatsIntValue(data.yellowCards),
            mapStatsIntValue(data.redCards),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            mapStatsIntValue(data.shots),
            null,
            null,
            mapStatsIntValue(data.freekicks)
        )

    /**
     * A missing item, or an array shorter than two, gives 0f for the missing side.
     */
    private fun mapStatsFloatValue(dataItem: DataItem?): SoccerMatchStatsFloatValueEntity =
        SoccerMatchStatsFloatValueEntity(
            dataItem?.data?.getOrNull(0) ?: 0f,
            dataItem?.data?.getOrNull(1) ?: 0f,
        )

    /**
     * toInt truncates toward zero, so 3.9 becomes 3; missing slots become 0.
     */
    private fun mapStatsIntValue(dataItem: DataItem?): SoccerMatchStatsIntValueEntity =
        SoccerMatchStatsIntValueEntity(
            dataItem?.data?.getOrNull(0)?.toInt() ?: 0,
            dataItem?.data?.getOrNull(1)?.toInt() ?: 0,
        )

    private fun mapCards(
        data: Stats,
        home: ScoreData,
        away: ScoreData
    ): List<SoccerEventCardEntity> {
        // The feed gives only card totals, so each count becomes that many placeholder cards. For
        // example, yellow [2, 1] and red [0, 1] give two home yellows, one away yellow and one
        // away straight red, in that order.
        val homeYellow = data.yellowCards?.data?.getOrNull(0)?.toInt() ?: 0
        val awayYellow = data.yellowCards?.data?.getOrNull(1)?.toInt() ?: 0
        val homeRed = data.redCards?.data?.getOrNull(0)?.toInt() ?: 0
        val awayRed = data.redCards?.data?.getOrNull(1)?.toInt() ?: 0
        return mapCard(homeYellow, CardType.YELLOW, home.id) +
            mapCard(awayYellow, CardType.YELLOW, away.id) +
            mapCard(homeRed, CardType.STRAIGHT_RED, home.id) +
            mapCard(awayRed, CardType.STRAIGHT_RED, away.id)
    }

    /**
     * A zero or negative amount gives an empty list because the range is empty. Each card has an
     * empty id, no player, UNKNOWN period and minute 0.
     */
    private fun mapCard(amount: Int, type: CardType, teamId: String?): List<SoccerEventCardEntity> {
        val result = ArrayList<SoccerEventCardEntity>()

        for (i in 0 until amount) {
            result += SoccerEventCardEntity(
                "",
                null,
                teamId,
                SoccerEventTimeEntity(SoccerEventPeriod.UNKNOWN, 0, null, null),
                type,
                null
            )
        }

        return result
    }

    private fun mapGoal(score: Score, teamId: String?): SoccerEventGoalEntity {
        val period = commonSportMapper.mapPeriod(score.goalPeriodId)
        // Minute at which the period regularly ends; anything beyond it counts as added time
        val normalTimeMinutes = when (period) {
            SoccerEventPeriod.FIRST_HALF -> 45
            SoccerEventPeriod.SECOND_HALF -> 90
            SoccerEventPeriod.FIRST_EXTRA_HALF -> 105
            SoccerEventPeriod.SECOND_EXTRA_HALF -> 120
            else -> 0
        }
        // A missing minute is treated as 0.
        val minutes = score.minute ?: 0
        // For example, a second-half goal at minute 93 gives overTime 3 and a stored minute of 90.
        // A first-half goal at minute 40 gives null and keeps minute 40. Periods outside the four
        // listed have a limit of 0, so they never get added time.
        val overTime = if (normalTimeMinutes > 0 && minutes > normalTimeMinutes) minutes - normalTimeMinutes else null
        return SoccerEventGoalEntity(
            score.goalOptaEventId ?: "",
            score.goalScorerId,
            SoccerEventTimeEntity(period, minutes - (overTime ?: 0), overTime, null),
            score.type == GoalType.OWN_GOAL,
            teamId,
            score.name,
            score.type == GoalType.PENALTY_GOAL
        )
    }

    /**
     * A missing id becomes an empty string; the second field is always null.
     */
    private fun mapSoccerTeam(score: ScoreData): SoccerTeamEntity =
        SoccerTeamEntity(
            score.id ?: "",
            null,
            score.fullName,
            score.shortName,
            score.codeName
        )

    private fun mapMatchInfoEntity(
        data: Stats,
        score: ScoreEntity?,
        penScore: ScoreEntity?
    ): SoccerMatchInfoEntity {
        val round =
            SoccerRoundEntity(
                data.stage ?: "",
                data.stage,
                data.week?.filter { it.isDigit() }?.toIntOrNull(),
                SoccerRoundTypeEntity.UNKNOWN,
            )
        // A missing competition id, name or season id becomes an empty string, and the tournament
        // name is always empty.
        val competition =
            SoccerMatchCompetitionEntity(
                data.competitionId ?: "",
                data.competitionName ?: "",
                null,
                null,
                null,
                SoccerMatchTournamentEntity(
                    data.seasonId ?: "",
                    "",
                    null,
                    null
                )
            )
        // The same score and penalty score objects are shared with the live data built in
        // mapMatchDetails.
        return SoccerMatchInfoEntity(
            round,
            commonSportMapper.mapVenue(data.venue),
            competition,
            null,
            score,
            penScore,
        )
    }
}

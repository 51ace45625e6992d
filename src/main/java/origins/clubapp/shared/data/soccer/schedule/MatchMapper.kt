/*
 * Converts schedule and head-to-head responses from the data layer into domain entities.
 * mapMatchResponse sends each Match through mapMatchEntity, which builds the two teams and applies
 * the CF Montréal short-name override. It then relies on the injected CommonSportMapper for date
 * parsing, status, venue and scores, while local helpers fill in the round, competition and clock.
 * A match without a home or away team, or one for which parseMatchDate returns null, is dropped
 * rather than reported. The class holds no mutable state, and mapVersus does not depend on the
 * schedule path.
 */
package origins.clubapp.shared.data.soccer.schedule

import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.SoccerMatchCompetitionEntity
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import com.galvimex.domainmodels.soccer.SoccerMatchInfoEntity
import com.galvimex.domainmodels.soccer.SoccerMatchPeriod
import com.galvimex.domainmodels.soccer.SoccerMatchTimeEntity
import com.galvimex.domainmodels.soccer.SoccerRoundEntity
import com.galvimex.domainmodels.soccer.SoccerRoundTypeEntity
import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import origins.clubapp.shared.Customizations
import origins.clubapp.shared.getAppCustomization
import origins.clubapp.shared.data.soccer.common.CommonSportMapper
import origins.clubapp.shared.data.soccer.common.models.MatchStatus
import origins.clubapp.shared.data.soccer.schedule.models.Competition
import origins.clubapp.shared.data.soccer.schedule.models.Match
import origins.clubapp.shared.data.soccer.schedule.models.PositionType
import origins.clubapp.shared.data.soccer.schedule.models.Team
import origins.clubapp.shared.data.soccer.versus.MatchVersusModel
import origins.clubapp.shared.domain.models.soccer.LastMatchEntity
import origins.clubapp.shared.domain.models.soccer.MatchVersusEntity
import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity

class MatchMapper(
        private val commonSportMapper: CommonSportMapper
) {

    companion object {
        /**
         * Compared case-insensitively with the match time, so "TBC" or "Tbc" also marks the match
         * as to be announced.
         */
        const val TBC = "tbc"
        private const val MONTREAL_NAME = "CF Montréal"
    }

    /**
     * The output keeps input order but can be shorter, since mapNotNull drops every match that
     * mapMatchEntity rejects. The teamId only affects the CF Montréal customization.
     */
    fun mapMatchResponse(
            response: List<Match>,
            teamId: String?
    ): List<ScheduleMatchEntity> = response.mapNotNull { mapMatchEntity(it, teamId) }

    private fun mapMatchEntity(
        match: Match,
        teamId: String?
    ): ScheduleMatchEntity? {
        // find takes the first team with each position. A null team list or a missing side returns
        // null and drops the match.
        val homeTeam = mapSoccerTeam(match.teams?.find { it.position == PositionType.HOME }) ?: return null
        val awayTeam = mapSoccerTeam(match.teams?.find { it.position == PositionType.AWAY }) ?: return null

        // The home branch is checked first, so if both teams carry the requested id, only the home
        // short name changes. A null teamId never equals a team's id here and leaves both teams
        // untouched.
        val (homeTeamModified, awayTeamModified) =
            if (getAppCustomization() == Customizations.CFMONTREAL) {
                when (teamId) {
                    homeTeam.teamId -> homeTeam.copy(shortName = MONTREAL_NAME) to awayTeam
                    awayTeam.teamId -> homeTeam to awayTeam.copy(shortName = MONTREAL_NAME)
                    else -> homeTeam to awayTeam
                }
            } else {
                homeTeam to awayTeam
            }
        // A null from parseMatchDate drops the match. The status is computed once and shared by
        // the score and pen mappings.
        return commonSportMapper.parseMatchDate(match.date)?.let { date ->
            val status = commonSportMapper.mapMatchStatus(match.matchStatus)
            ScheduleMatchEntity(
                match = SoccerMatchEntity(
                    matchId = match.id ?: "",
                    homeTeam = homeTeamModified,
                    awayTeam = awayTeamModified,
                    dateInMillis = date,
                    isTba = match.time.equals(TBC, true) || match.time.isNullOrEmpty(),
                    matchStatus = status,
                    matchInfo = mapMatchInfoEntity(match, status),
                    matchTime = mapMatchTime(match),
                    null
                ),
                isLineUps = match.isLineUps ?: false
            )
        }
    }

    private fun mapMatchTime(match: Match): SoccerMatchTimeEntity {
        // Any status other than LIVE gets a null title and zero minutes, with only the period
        // taken from the status.
        if (match.matchStatus != MatchStatus.LIVE) {
            val period = when (match.matchStatus) {
                MatchStatus.FIXTURE, MatchStatus.SCHEDULED -> SoccerMatchPeriod.FIXTURE
                MatchStatus.PLAYED -> SoccerMatchPeriod.FULL_TIME
                else -> SoccerMatchPeriod.UNKNOWN
            }
            return SoccerMatchTimeEntity(
                title = null,
                mainMinutesValue = 0,
                additionalMinutesValue = 0,
                period = period
            )
        }
        // Minute at which the current period ends; anything beyond it is added time
        val length = when (match.periodId) {
            1 -> 45
            2 -> 90
            3 -> 105
            4 -> 120
            else -> 0
        }
        val period = when (match.periodId) {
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
        // Prefers the numeric matchTime, then minute if it parses as a whole integer. Text such as
        // "45+2" fails toIntOrNull and falls to 0.
        val matchTime = match.matchTime
            ?: match.minute?.toIntOrNull()
            ?: 0
        // The displayed minute is one past the elapsed value, so 0 shows as minute 1.
        val minutePlayed = matchTime + 1

        // Example: periodId 2 and matchTime 92 give minutePlayed 93, main 90, additional 3 and
        // title "93". For periods whose length is 0, such as the shootout or a break, main is 0
        // and a non-negative minute counts entirely as additional.
        return SoccerMatchTimeEntity(
            title = minutePlayed.toString(),
            mainMinutesValue = minOf(length, minutePlayed),
            additionalMinutesValue = maxOf(0, minutePlayed - length),
            period = period
        )
    }

    /**
     * A null team gives null, which makes mapMatchEntity drop the match. A missing id becomes "".
     */
    private fun mapSoccerTeam(team: Team?) = team?.let {
        SoccerTeamEntity(
                teamId = team.id ?: "",
                null,
                name = team.fullName,
                shortName = team.shortName,
                code = team.codeName
        )
    }

    /**
     * Scores come from the first two entries of score and penScore. getOrNull hands null to
     * mapTeamScore when a list is null or has fewer than two entries.
     */
    private fun mapMatchInfoEntity(
            match: Match,
            status: MatchStatusEntity
    ): SoccerMatchInfoEntity = SoccerMatchInfoEntity(
        round = mapMatchRound(match),
        venue = commonSportMapper.mapVenue(match.venue),
        competition = mapCompetition(match.competition),
        homeScoreInfo = null,
        score = commonSportMapper.mapTeamScore(
            status, match.score?.getOrNull(0), match.score?.getOrNull(1)
        ),
        pen = commonSportMapper.mapTeamScore(
            status, match.penScore?.getOrNull(0), match.penScore?.getOrNull(1)
        )
    )

    /**
     * Keeps only the digits of week, so "Week 12" gives 12. Text without digits leaves an empty
     * string and so null, and scattered digits are joined, so "1st leg 2" gives 12.
     */
    private fun mapMatchRound(match: Match) = SoccerRoundEntity(
        roundId = match.stage?.id ?: "",
        roundName = match.stage?.name,
        roundNumber = match.week?.filter { it.isDigit() }?.toIntOrNull(),
        roundType = SoccerRoundTypeEntity.UNKNOWN
    )

    /**
     * A null competition yields null. The competition name is stored in the code field, and
     * missing values become "".
     */
    private fun mapCompetition(competition: Competition?) =
            competition?.let {
                SoccerMatchCompetitionEntity(
                        id = competition.id ?: "",
                        code = competition.name ?: "",
                        null,
                        null,
                        null,
                        null
                )
            }

    /**
     * Head-to-head stats stay nullable and a null match list becomes an empty list. Each past
     * match is copied field for field except status, which goes through CommonSportMapper.
     */
    fun mapVersus(versusModel: MatchVersusModel) = MatchVersusEntity(
        wins = versusModel.stats?.wins,
        draws = versusModel.stats?.draws,
        loses = versusModel.stats?.loses,
        lastMatches = versusModel.matches?.map { match ->
            LastMatchEntity(
                matchId = match.matchId,
                homeTeamId = match.homeTeamId,
                homeTeamName = match.homeTeamName,
                homeTeamLogo = match.homePictureUrl,
                homeTeamShortName = match.homeShortCode,
                awayTeamId = match.awayTeamId,
                awayTeamName = match.awayTeamName,
                awayTeamLogo = match.awayPictureUrl,
                awayTeamShortName = match.awayShortCode,
                competitionId = match.competition,
                countryId = match.country,
                date = match.date,
                time = match.time,
                minute = match.minute,
                homeScore = match.homeScore,
                awayScore = match.awayScore,
                status = commonSportMapper.mapMatchStatus(match.matchStatus),
                venue = match.venue
            )
        } ?: emptyList(),
        fromStart = versusModel.fromStart
    )
}

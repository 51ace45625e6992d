package origins.clubapp.shared.domain.models.soccer

import com.galvimex.domainmodels.soccer.MatchStatusEntity

/**
 * The head-to-head record of the two teams: counts as the feed sends them (text) and the earlier
 * meetings.
 */
data class MatchVersusEntity(
    val wins: String?,
    val draws: String?,
    val loses: String?,
    val lastMatches: List<LastMatchEntity>,
    val fromStart: String?,
)

data class LastMatchEntity(
    val matchId: String?,
    val homeTeamId: String?,
    val homeTeamName: String?,
    val homeTeamLogo: String?,
    val homeTeamShortName: String?,
    val awayTeamId: String?,
    val awayTeamName: String?,
    val awayTeamLogo: String?,
    val awayTeamShortName: String?,
    val competitionId: String?,
    val countryId: String?,
    val date: String?,
    val time: String?,
    val minute: String?,
    val homeScore: Int?,
    val awayScore: Int?,
    val status: MatchStatusEntity,
    val venue: String?,
)

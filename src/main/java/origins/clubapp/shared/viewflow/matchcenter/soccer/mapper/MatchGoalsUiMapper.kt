/*
 * Builds the goal list shown for one team in a soccer match header. mapFrom keeps the goals
 * credited to that team, sorts them by match time and turns each one into a PlayerGoalUI with an
 * icon, a scorer label and a time label. The scorer name comes from the lineups through findPlayer
 * and is then formatted by ScorerNameMapper using the own-goal and penalty flags. The resource
 * providers only supply icons and text styles.
 */
package origins.clubapp.shared.viewflow.matchcenter.soccer.mapper

import com.galvimex.domainmodels.soccer.details.SoccerMatchLineupEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchPlayerEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchTeamLineupEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventGoalEntity
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.schedule.getFormattedTime
import origins.clubapp.shared.viewflow.stats.models.PlayerGoalUI

class MatchGoalsUiMapper(
    private val stringProvider: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider,
    private val imageResourceProvider: ImageResourceProvider,
    private val scorerNameMapper: ScorerNameMapper,
) {
    /**
     * Sorts by period first, so a goal in an earlier period always comes first whatever its
     * minute. Within a period, a goal at time 45 with additionalTime 2 sorts after one at 45 with
     * none, because null counts as 0.
     */
    private val goalsTimeComparator = compareBy<SoccerEventGoalEntity>(
        { it.eventTime.period.ordinal },
        { it.eventTime.time },
        { it.eventTime.additionalTime ?: 0 },
    )

    /**
     * An empty goal list gives an empty result. An own goal recorded with the opponent's teamId is
     * listed here, and this team's own goals against itself are dropped.
     */
    fun mapFrom(goals: List<SoccerEventGoalEntity>, lineups: SoccerMatchLineupEntity?, teamId: String): List<PlayerGoalUI> =
        goals
            // goals of the team itself plus own goals of the opponent
            .filter { it.teamId == teamId && !it.isOwn || it.teamId != teamId && it.isOwn }
            .sortedWith(goalsTimeComparator)
            .map { goal ->
                val time = goal.eventTime.getFormattedTime()
                // scorerName is used when lineups is null or the scorer has no name in the lineups.
                val playerName = findPlayer(goal.scorerId, lineups) ?: goal.scorerName.orEmpty()

                PlayerGoalUI(
                    icon = when {
                        // Own goals keep a separate icon even though they are listed under the
                        // team that benefits from them.
                        goal.isOwn -> imageResourceProvider.matchCenterIcEventOwnGoal
                        else -> imageResourceProvider.matchCenterIcEventGoal
                    },
                    playerName = playerName
                        .let { name -> scorerNameMapper.mapFrom(name, goal.isOwn, goal.isPenalty) }
                        .let {
                            LabelClubApp(
                                text = it,
                                style = textStyleResourceProvider.matchCenterHeaderEventPlayerName
                            )
                        },
                    time = LabelClubApp(
                        text = time,
                        style = textStyleResourceProvider.matchCenterHeaderEventTime
                    )
                )
            }

    /**
     * The bench is searched before the pitch, and the first player with a matching id wins.
     */
    private fun findPlayerInTeam(team: SoccerMatchTeamLineupEntity, playerId: String?): SoccerMatchPlayerEntity? {
        return team.bench.firstOrNull { it.playerId == playerId } ?: team.pitch.firstOrNull { it.playerId == playerId }
    }

    private fun findPlayer(playerId: String?, lineups: SoccerMatchLineupEntity?): String? {
        if (lineups == null) return null

        // The home lineup is searched before the away lineup, so an id found in both resolves to
        // the home player.
        val playerInfo = findPlayerInTeam(lineups.homeTeam, playerId) ?: findPlayerInTeam(lineups.awayTeam, playerId)
        // Prefers knownName over lastName. Gives null when neither is set or the id is
        // in neither lineup.
        return playerInfo?.knownName ?: playerInfo?.lastName
    }
}

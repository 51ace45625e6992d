/*
 * Converts a deserialized standings stage into domain entities for one chosen table type.
 * mapStandingsForStages passes the stage to mapStandingStage, which maps each group through
 * mapStandingGroup. That method picks the group's home, away or total list and maps each row
 * through mapStandingsItem. A missing id becomes an empty string, a missing list becomes an empty
 * list, and null rows are dropped.
 */
package origins.clubapp.shared.data.soccer.standings

import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingGroupEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity
import com.galvimex.domainmodels.soccer.standing.StandingsEvolutionEntity
import origins.clubapp.shared.data.soccer.StandingsType
import origins.clubapp.shared.data.soccer.standings.models.Group
import origins.clubapp.shared.data.soccer.standings.models.Stage
import origins.clubapp.shared.data.soccer.standings.models.Standing

class StandingMapper {

    fun mapStandingsForStages(response: Stage, type: StandingsType): SoccerStandingStageEntity =
        mapStandingStage(response, type)

    private fun mapStandingStage(stage: Stage, type: StandingsType): SoccerStandingStageEntity =
        SoccerStandingStageEntity(
            id = stage.id ?: "",
            name = stage.stageName,
            groups = stage.groups?.map { mapStandingGroup(it, type) } ?: emptyList()
        )

    /**
     * Public, so a single group can be mapped without its stage. The type picks exactly one list:
     * AWAY reads only standingsAway. If that list is null, the group gets no standings even when
     * the other lists hold rows.
     */
    fun mapStandingGroup(group: Group, type: StandingsType): SoccerStandingGroupEntity =
        SoccerStandingGroupEntity(
            id = group.groupId ?: "",
            name = group.groupName,
            standings = when (type) {
                StandingsType.HOME -> group.standingsHome
                StandingsType.AWAY -> group.standingsAway
                StandingsType.TOTAL -> group.standingsTotlal
            }?.mapNotNull { mapStandingsItem(it) } ?: emptyList()
        )

    /**
     * Returns null for a null row so that mapNotNull drops it instead of failing the whole group.
     * Absent draws, losses and goal counts default to 0. Rank, played, points, wins and goal
     * difference pass through unchanged.
     */
    private fun mapStandingsItem(standing: Standing?): SoccerStandingsEntity? {
        standing ?: return null
        return SoccerStandingsEntity(
            rank = standing.position,
            team = SoccerTeamEntity(
                teamId = standing.id ?: "",
                null,
                name = standing.fullName,
                shortName = standing.shortName,
                code = standing.codeName,
            ),
            matchesPlayed = standing.totalMatchPlayed,
            points = standing.points,
            matchesWon = standing.totalMatchWin,
            matchesDrawn = standing.totalMatchDraw ?: 0,
            matchesLost = standing.totalMatchLost ?: 0,
            goalsFor = standing.goalsFor ?: 0,
            goalsAgainst = standing.goalsAgainst ?: 0,
            goalsDiff = standing.goalsDiff,
            // A negative evolution means the team climbed in the table
            evolution = when {
                standing.evolution == null -> StandingsEvolutionEntity.UNKNOWN
                // Zero is checked before the sign tests, so it maps to SAME. For example, -2 maps
                // to UP and 3 maps to DOWN.
                standing.evolution?.toInt() == 0 -> StandingsEvolutionEntity.SAME
                standing.evolution!! < 0 -> StandingsEvolutionEntity.UP
                standing.evolution!! > 0 -> StandingsEvolutionEntity.DOWN
                else -> StandingsEvolutionEntity.UNKNOWN
            },
            null
        )
    }
}

/*
 * Converts Perform standing responses into domain standing entities. mapStandingResponse gives a
 * flat list. mapStandingsForStages orders the stages by position and maps each one into groups,
 * keeping only divisions whose type equals the requested type. Both paths end in mapStandingsItem,
 * which drops null rows and works out each team's rank evolution.
 */
package com.galvimex.performmapper.soccer

import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingGroupEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity
import com.galvimex.domainmodels.soccer.standing.StandingsEvolutionEntity
import com.galvimex.perform.soccer.standing.Standing
import com.galvimex.perform.soccer.standing.StandingResponse
import com.galvimex.performmapper.utils.getDivisionsByType

class SoccerStandingsMapper {

    fun mapStandingResponse(response: StandingResponse, type: String?): List<SoccerStandingsEntity> {
        // If there are no standings for the type, the result is an empty list; null rows are
        // dropped.
        return response.getStandings(type)?.mapNotNull { mapStandingsItem(it) }.orEmpty()
    }

    fun mapStandingsForStages(response: StandingResponse, type: String?): List<SoccerStandingStageEntity> {
        return response.stage
            ?.sortedWith(
                Comparator { first, second ->
                    if (first.vertical == second.vertical) {
                        // Stages sort ascending by vertical, with horizontal breaking ties. For
                        // example, (v1,h2) comes before (v2,h0), and (v1,h0) comes before (v1,h2).
                        first.horizontal - second.horizontal
                    } else {
                        first.vertical - second.vertical
                    }
                }
            )
            ?.map {
                mapStandingStage(it, type)
            }.orEmpty()
    }

    /**
     * A missing stage id becomes an empty string. Groups hold only divisions matching the type,
     * and the list is empty when none match.
     */
    fun mapStandingStage(stage: StandingResponse.Stage, type: String?): SoccerStandingStageEntity {
        return SoccerStandingStageEntity(
            id = stage.id.orEmpty(),
            name = stage.name,
            groups = stage.getDivisionsByType(type)
                ?.map { mapStandingGroup(it) }.orEmpty()
        )
    }

    /**
     * A missing group id becomes an empty string, and null ranking rows are skipped.
     */
    fun mapStandingGroup(division: StandingResponse.Division): SoccerStandingGroupEntity {
        return SoccerStandingGroupEntity(
            id = division.groupId.orEmpty(),
            name = division.groupName,
            standings = division.ranking?.mapNotNull { mapStandingsItem(it) }.orEmpty()
        )
    }

    fun mapStandingsItem(it: Standing?): SoccerStandingsEntity? {
        // A null row returns null, so the mapNotNull callers leave it out.
        it ?: return null
        val teamEntity = SoccerTeamEntity(
            teamId = it.contestantId.orEmpty(),
            name = it.contestantName,
            shortName = it.contestantShortName,
            logoImageUrl = null,
            code = it.contestantCode
        )
        // A lastRank of zero or below counts as having no previous position, so the evolution is
        // UNKNOWN.
        val evolution = if (it.lastRank <= 0) {
            StandingsEvolutionEntity.UNKNOWN
        } else {
            // A smaller rank number is a better place. Rank 3 after lastRank 5 gives -2, which
            // maps to UP; rank 5 after lastRank 3 gives 2, which maps to DOWN.
            when (it.rank - it.lastRank) {
                0 -> StandingsEvolutionEntity.SAME
                in Int.MIN_VALUE..-1 -> StandingsEvolutionEntity.UP
                in 1..Int.MAX_VALUE -> StandingsEvolutionEntity.DOWN
                else -> StandingsEvolutionEntity.UNKNOWN
            }
        }
        return SoccerStandingsEntity(
            rank = it.rank,
            team = teamEntity,
            points = it.points,
            matchesWon = it.matchesWon,
            matchesDrawn = it.matchesDrawn,
            matchesLost = it.matchesLost,
            goalsFor = it.goalsFor,
            goalsAgainst = it.goalsAgainst,
            goalsDiff = it.goaldifference,
            matchesPlayed = it.matchesPlayed,
            evolution = evolution,
            form = it.lastSix
        )
    }
}

package com.galvimex.domainmodels.soccer.standing

import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import java.io.Serializable

/**
 * One row of a table. goalsDiff stays the source's text; form is the recent results (e.g. "WWDLW")
 * when the source gives them.
 */
data class SoccerStandingsEntity(
    val rank: Int,
    val team: SoccerTeamEntity,
    val matchesPlayed: Int,
    val points: Int,
    val matchesWon: Int,
    val matchesDrawn: Int,
    val matchesLost: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val goalsDiff: String?,
    val evolution: StandingsEvolutionEntity,
    val form: String?
) : Serializable

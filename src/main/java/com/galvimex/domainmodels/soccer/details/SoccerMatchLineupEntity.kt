/*
 * Pairs the home and away team lineups; neither side may be null.
 */
package com.galvimex.domainmodels.soccer.details

import java.io.Serializable

data class SoccerMatchLineupEntity(
    val homeTeam: SoccerMatchTeamLineupEntity,
    val awayTeam: SoccerMatchTeamLineupEntity
) : Serializable

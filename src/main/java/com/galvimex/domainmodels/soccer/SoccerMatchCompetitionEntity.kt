package com.galvimex.domainmodels.soccer

import java.io.Serializable

/**
 * tournament is the competition's season.
 */
data class SoccerMatchCompetitionEntity(
    val id: String,
    val code: String,
    val name: String?,
    val areaName: String?,
    val logoUrl: String?,
    val tournament: SoccerMatchTournamentEntity?
) : Serializable

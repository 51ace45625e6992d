package com.galvimex.domainmodels.soccer

import java.io.Serializable

/**
 * logoImageUrl is usually filled afterwards by a logos mapper.
 */
data class SoccerTeamEntity(
    val teamId: String,
    val logoImageUrl: String?,
    val name: String?,
    val shortName: String?,
    val code: String?
) : Serializable

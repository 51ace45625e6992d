/*
 * Round record where only roundId and roundType are non-null.
 */
package com.galvimex.domainmodels.soccer

import java.io.Serializable

data class SoccerRoundEntity(
    val roundId: String,
    val roundName: String?,
    val roundNumber: Int?,
    val roundType: SoccerRoundTypeEntity
) : Serializable

/*
 * Serializable record of one penalty shot; every field is nullable, so readers must handle absent
 * values.
 */
package com.galvimex.domainmodels.soccer.details

import java.io.Serializable

data class SoccerMatchPenaltyShotEntity(
    val teamId: String?,
    val outcome: Outcome?,
    val playerId: String?,
    val scorerName: String?,
    val teamPenaltyNumber: Int?,
    val eventId: String?
) : Serializable

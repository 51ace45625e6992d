/*
 * One season of a competition; its start and end are millisecond times, null when absent.
 */
package com.galvimex.domainmodels.soccer

import java.io.Serializable

data class SoccerMatchTournamentEntity(
    val id: String,
    val name: String,
    val startDateInMillis: Long?,
    val endDateInMillis: Long?
) : Serializable

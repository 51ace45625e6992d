/*
 * Records a substitution as nullable incoming and outgoing player ids plus the team.
 */
package com.galvimex.domainmodels.soccer.details.event

import java.io.Serializable

data class SoccerEventSubstituteEntity(
    val id: String,
    val eventTime: SoccerEventTimeEntity,
    val playerOnId: String?,
    val playerOffId: String?,
    val teamId: String?
) : Serializable

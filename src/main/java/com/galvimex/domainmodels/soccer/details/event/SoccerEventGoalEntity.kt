/*
 * Records a goal, flagging own goals and penalties; scorerName defaults to null when omitted.
 */
package com.galvimex.domainmodels.soccer.details.event

import java.io.Serializable

data class SoccerEventGoalEntity(
    val id: String,
    val scorerId: String?,
    val eventTime: SoccerEventTimeEntity,
    val isOwn: Boolean,
    val teamId: String?,
    val scorerName: String? = null,
    val isPenalty: Boolean
) : Serializable

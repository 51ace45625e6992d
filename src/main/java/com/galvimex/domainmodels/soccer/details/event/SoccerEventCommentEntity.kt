/*
 * Holds one commentary line, with optional text, up to two nullable player ids, an event time and
 * a type.
 */
package com.galvimex.domainmodels.soccer.details.event

import java.io.Serializable

data class SoccerEventCommentEntity(
        val id: String,
        val comment: String?,
        val eventTime: SoccerEventTimeEntity,
        val player1Id: String?,
        val player2Id: String?,
        val type: SoccerEventCommentType
) : Serializable

/*
 * Serializable value holding an event period, a time, and optional additionalTime and seconds,
 * both defaulting to null.
 */
package com.galvimex.domainmodels.soccer.details.event

import java.io.Serializable

data class SoccerEventTimeEntity(
    val period: SoccerEventPeriod,
    val time: Int,
    val additionalTime: Int? = null,
    val seconds: Int? = null
) : Serializable

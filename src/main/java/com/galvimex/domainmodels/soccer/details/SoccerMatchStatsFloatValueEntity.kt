/*
 * Home and away values of a decimal statistic, such as possession percentage.
 */
package com.galvimex.domainmodels.soccer.details

import java.io.Serializable

data class SoccerMatchStatsFloatValueEntity(
    val homeValue: Float,
    val awayValue: Float
) : Serializable

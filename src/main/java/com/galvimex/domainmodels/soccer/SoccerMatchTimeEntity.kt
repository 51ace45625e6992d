/*
 * Match clock value split into main and additional minutes, plus period.
 */
package com.galvimex.domainmodels.soccer

import java.io.Serializable

data class SoccerMatchTimeEntity(
    val title: String?,
    val mainMinutesValue: Int,
    val additionalMinutesValue: Int,
    val period: SoccerMatchPeriod
) : Serializable

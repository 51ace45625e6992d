/*
 * Serializable standings stage with optional conference and division lists plus one league
 * grouping, all typed BasketballDivision.
 */
package com.galvimex.perform.basketball.standing

import kotlinx.serialization.Serializable

@Serializable
internal class Stage(
    val conference: List<BasketballDivision>? = null,
    val division: List<BasketballDivision>? = null,
    val league: BasketballDivision? = null
)

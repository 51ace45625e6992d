/*
 * Returns the stage's divisions whose type equals the given one, or null when the stage has no
 * division list.
 */
package com.galvimex.performmapper.utils

import com.galvimex.perform.soccer.standing.StandingResponse

fun StandingResponse.Stage.getDivisionsByType(type: String?): List<StandingResponse.Division>? =
    this.division?.filter { it.type == type }

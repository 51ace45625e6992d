/*
 * Standings payload whose conference, division and ranking lists each stay null when missing from
 * the input.
 */
package com.galvimex.perform.amfoot.standing

import kotlinx.serialization.Serializable

@Serializable
class AmfootStandingResponse {
    val conference: List<AmfootDivision>? = null
    val division: List<AmfootDivision>? = null
    val ranking: List<AmfootRankingItem>? = null
}

/*
 * Serializable ranking response holding an optional ranking, which pairs a type string with its
 * player list, plus constants for type values.
 */
package com.galvimex.perform.amfoot.players

import kotlinx.serialization.Serializable

@Serializable
class AmfootPlayerRankingResponse(
    val playerRanking: AmfootPlayerRanking? = null
) {

    @Serializable
    class AmfootPlayerRanking(
        val type: String? = null,
        val player: List<AmfootPlayer>? = null
    )

    companion object {
        /**
         * Values that can be compared against AmfootPlayerRanking.type.
         */
        const val TYPE_PASSING = "passing"
        const val TYPE_RECEIVING = "receiving"
        const val TYPE_RUSHING = "rushing"
    }
}

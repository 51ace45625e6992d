/*
 * Holds one player statistic read with kotlinx.serialization from the JSON keys type, value and
 * ranking; each stays null when its key is absent.
 */
package com.galvimex.perform.amfoot.players

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AmfootPlayerStat {

    /**
     * Setters are private, so code outside this class can only read these fields.
     */
    @SerialName("type")
    var type: String? = null
        private set

    @SerialName("value")
    var value: String? = null
        private set

    @SerialName("ranking")
    var ranking: String? = null
        private set

    companion object {
        const val TYPE_TOTAL_PASSING_YARDS = "totalPassingYards"
        const val TYPE_TOTAL_RUSHING_YARDS = "totalRushingYards"
        const val TYPE_YARDS_PER_RECEPTION = "yardsPerReception"
    }
}

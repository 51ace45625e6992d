/*
 * Holds one standings division decoded with kotlinx.serialization; fields left out of the JSON
 * stay null, and code outside the class cannot set them.
 */
package com.galvimex.perform.amfoot.standing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AmfootDivision {

    @SerialName("id")
    var id: String? = null
        private set

    @SerialName("title")
    var title: String? = null
        private set

    @SerialName("conference")
    var conference: String? = null
        private set

    /**
     * Null when the key is missing, which differs from an empty list.
     */
    @SerialName("ranking")
    var ranking: List<AmfootRankingItem>? = null
        private set
}

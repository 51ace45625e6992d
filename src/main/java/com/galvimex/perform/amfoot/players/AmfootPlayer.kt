/*
 * Serializable player record whose stats can be read only through lookup by type.
 */
package com.galvimex.perform.amfoot.players

import kotlinx.serialization.Serializable

@Serializable
class AmfootPlayer (
    val id: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val position: String? = null,
    private val statistics: List<AmfootPlayerStat>? = null
) {

    /**
     * The first match wins; returns null if statistics is null or no stat's type matches.
     */
    fun getStatByName(type: String?): AmfootPlayerStat? = statistics?.firstOrNull { it.type == type }

}

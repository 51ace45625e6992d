/*
 * Serializable ranking snapshot holding its type, last-update string and a list of Ranking
 * entries.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

@Serializable
class Rankings(
    val lastUpdated: String,
    val type: Type,
    val ranking: List<Ranking>
)

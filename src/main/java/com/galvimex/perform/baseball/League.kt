/*
 * Serializable league holding only a nullable Ranking list, null when absent.
 */
package com.galvimex.perform.baseball

import kotlinx.serialization.Serializable

@Serializable
class League {
    var ranking: List<Ranking>? = null
}

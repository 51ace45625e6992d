/*
 * Serializable conference entry pairing a nullable id and title with its rankings.
 */
package com.galvimex.perform.baseball

import kotlinx.serialization.Serializable

@Serializable
class Conference {
    var id: Int? = null
    var title: String? = null
    var ranking: List<Ranking>? = null
}

/*
 * Kotlinx-serializable division record; every field is nullable and defaults to null when absent.
 */
package com.galvimex.perform.baseball

import kotlinx.serialization.Serializable

@Serializable
class Division {
    var id: String? = null
    var title: String? = null
    var conference: String? = null
    var ranking: List<Ranking>? = null
}

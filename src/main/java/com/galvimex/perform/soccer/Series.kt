/*
 * Serializable series id and name, both mutable and null until decoded or set.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class Series {
    var id: String? = null
    var name: String? = null
}

/*
 * Serializable wrapper whose single nullable field holds the conference list.
 */
package com.galvimex.perform.baseball

import kotlinx.serialization.Serializable

@Serializable
class Conferences {
    var conference: List<Conference>? = null
}

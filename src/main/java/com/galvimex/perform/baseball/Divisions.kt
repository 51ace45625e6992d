/*
 * Serializable wrapper holding a nullable list of Division entries, null by default.
 */
package com.galvimex.perform.baseball

import kotlinx.serialization.Serializable

@Serializable
class Divisions {
    var division: List<Division>? = null
}

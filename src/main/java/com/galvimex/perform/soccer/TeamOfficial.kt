/*
 * Serializable team official with an id, names and type, all nullable.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class TeamOfficial {
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var type: String? = null
}

/*
 * Serializable ruleset record whose id and name default to null.
 */
package com.galvimex.perform.baseball

import kotlinx.serialization.Serializable

@Serializable
class Ruleset {
    var id: String? = null
    var name: String? = null
}

/*
 * Serializable ruleset id and name; each stays null when its key is absent.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class Ruleset {
    var id: String? = null
    var name: String? = null
}

/*
 * Serializable holder for a sport's identifier and name, both optional and mutable.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class Sport {
        var id: String? = null
        var name: String? = null
}

/*
 * Serializable record pairing a championship id with its name.
 */
package com.galvimex.perform.motorsports.ranking

import kotlinx.serialization.Serializable

@Serializable
class Championship(
    val id: String,
    val name: String
) {
    /**
     * Prints as the name only.
     */
    override fun toString(): String {
        return name
    }
}

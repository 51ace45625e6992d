/*
 * Serializable competition record carrying a short name alongside the full one.
 */
package com.galvimex.perform.motorsports.race

import kotlinx.serialization.Serializable

@Serializable
class Competition(
        val id: String,
        val areaName: String,
        val name: String,
        val lastUpdated: String,
        val shortName: String,
        val areaId: String) {
    /**
     * Prints the full name, not shortName.
     */
    override fun toString(): String = name
}

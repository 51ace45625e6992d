/*
 * Serializable circuit record with its area and last-update details.
 */
package com.galvimex.perform.motorsports.race

import kotlinx.serialization.Serializable

@Serializable
class Circuit(
    val id: String,
    val areaName: String,
    val name: String,
    val lastUpdated: String,
    val officialName: String,
    val areaId: String
) {
    /**
     * The text form is the name alone.
     */
    override fun toString(): String = name
}

/*
 * Serializable record of one race session's id, name, status and start, end and last-updated
 * dates, all kept as plain strings.
 */
package com.galvimex.perform.motorsports.race

import kotlinx.serialization.Serializable

@Serializable
class Session(
    val id: String,
    val startDate: String,
    val status: String,
    val name: String,
    val lastUpdated: String,
    val endDate: String
) {
    /**
     * The text form is the name alone.
     */
    override fun toString(): String {
        return name
    }
}

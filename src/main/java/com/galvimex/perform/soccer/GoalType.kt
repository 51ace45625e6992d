/*
 * Maps the goal codes "G", "OG" and "PG" to enum constants, keeping each raw code in value.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GoalType(val value: String) {
    @SerialName("G")
    GOAL("G"),

    @SerialName("OG")
    OWN_GOAL("OG"),

    @SerialName("PG")
    PENALTY_GOAL("PG")
}

/*
 * Lists player positions, each with one or more labels that Player matches exactly.
 */
package com.galvimex.perform.soccer

enum class Position(vararg val textPositions: String) {
    GOALKEEPER("Goalkeeper"),
    DEFENDER("Defender", "Wing Back"),
    DEFENSIVE_MIDFIELDER("Defensive Midfielder"),
    MIDFIELDER("Midfielder"),
    ATTACKING_MIDFIELDER("Attacking Midfielder"),
    STRIKER("Striker", "Attacker"),
    SUBSTITUTE("Substitute")
}

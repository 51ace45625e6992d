/*
 * Player role constants, with SUBSTITUTE and UNKNOWN listed beside field positions.
 */
package com.galvimex.domainmodels.soccer.details

enum class PlayerPosition {
    GOALKEEPER,
    DEFENDER,
    DEFENSIVE_MIDFIELDER,
    MIDFIELDER,
    ATTACKING_MIDFIELDER,
    FORWARD,
    SUBSTITUTE,
    UNKNOWN
}

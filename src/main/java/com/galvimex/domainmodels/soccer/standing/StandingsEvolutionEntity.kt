package com.galvimex.domainmodels.soccer.standing

/**
 * Move in the table since the previous ranking.
 */
enum class StandingsEvolutionEntity {
    UP,
    DOWN,
    SAME,
    UNKNOWN
}

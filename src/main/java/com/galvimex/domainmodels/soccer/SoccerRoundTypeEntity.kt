/*
 * Enumerates round kinds for SoccerRoundEntity.roundType, including an UNKNOWN constant.
 */
package com.galvimex.domainmodels.soccer

enum class SoccerRoundTypeEntity {
    FINAL,
    SEMI_FINAL,
    THIRD_PLACE,
    QUARTER_FINAL,
    ROUND,
    STAGE_ROUND_16,
    STAGE_ROUND_32,
    MATCH_DAY,
    UNKNOWN
}

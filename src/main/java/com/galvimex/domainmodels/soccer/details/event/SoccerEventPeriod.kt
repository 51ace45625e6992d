/*
 * Names the match half an event falls in, or UNKNOWN.
 */
package com.galvimex.domainmodels.soccer.details.event

enum class SoccerEventPeriod {

    FIRST_HALF,
    SECOND_HALF,
    FIRST_EXTRA_HALF,
    SECOND_EXTRA_HALF,
    UNKNOWN
}

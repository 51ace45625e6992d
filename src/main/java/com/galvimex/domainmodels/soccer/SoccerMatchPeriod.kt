package com.galvimex.domainmodels.soccer

/**
 * Where a match stands: a period in play, the break after it, or before/after the match.
 */
enum class SoccerMatchPeriod {
    FIRST_HALF,
    END_OF_FIRST_HALF,
    SECOND_HALF,
    END_OF_SECOND_HALF,
    EXTRA_FIRST_HALF,
    END_OF_EXTRA_FIRST_HALF,
    EXTRA_SECOND_HALF,
    END_OF_EXTRA_SECOND_HALF,
    SHOOTOUT,
    FULL_TIME,
    FIXTURE,
    UNKNOWN
}

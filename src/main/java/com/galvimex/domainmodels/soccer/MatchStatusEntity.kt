/*
 * States of a soccer match; hasScore counts LIVE, FINISHED and AWARDED as having a score.
 */
package com.galvimex.domainmodels.soccer

enum class MatchStatusEntity {
    PRE_MATCH,
    LIVE,
    FINISHED,
    POSTPONED,
    ABANDONED,
    AWARDED
}

package com.galvimex.domainmodels.utils

import com.galvimex.domainmodels.soccer.MatchStatusEntity

/**
 * Only a match under way or over has a score to show.
 */
fun MatchStatusEntity.hasScore(): Boolean =
    this == MatchStatusEntity.LIVE || this == MatchStatusEntity.FINISHED || this == MatchStatusEntity.AWARDED

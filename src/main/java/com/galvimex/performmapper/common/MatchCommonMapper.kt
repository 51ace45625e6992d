package com.galvimex.performmapper.common

import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.perform.soccer.MatchScore

class MatchCommonMapper {

    /**
     * Null without a score. The feed's total counts the shoot-out goals too; passing the penalty
     * score takes them out, so the result is the score of the match itself.
     */
    fun mapMatchScore(score: MatchScore?, penaltyScore: MatchScore? = null): ScoreEntity? =
        score?.let {
            ScoreEntity(
                homeScore = it.home - (penaltyScore?.home ?: 0),
                awayScore = it.away - (penaltyScore?.away ?: 0),
            )
        }
}

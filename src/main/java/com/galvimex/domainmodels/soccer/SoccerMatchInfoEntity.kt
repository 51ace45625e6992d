package com.galvimex.domainmodels.soccer

import com.galvimex.domainmodels.common.ScoreEntity
import java.io.Serializable

/**
 * score and pen are null while the match has no score (see hasScore).
 */
data class SoccerMatchInfoEntity(
    val round: SoccerRoundEntity,
    val venue: SoccerVenueEntity?,
    val competition: SoccerMatchCompetitionEntity?,
    val homeScoreInfo: String?,
    val score: ScoreEntity?,
    val pen: ScoreEntity?
) : Serializable

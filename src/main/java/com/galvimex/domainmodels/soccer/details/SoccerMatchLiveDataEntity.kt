/*
 * Live snapshot of a match: nullable scores, lineup and stats, plus event lists for goals, cards
 * and substitutions.
 */
package com.galvimex.domainmodels.soccer.details

import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCardEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventGoalEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventSubstituteEntity
import java.io.Serializable

/**
 * The goal, card and substitution lists are never null, while penaltyShot can be null; Java
 * serialization also needs each nested type to be Serializable.
 */
data class SoccerMatchLiveDataEntity(
    val score: ScoreEntity?,
    val halfTimeScore: ScoreEntity?,
    val penaltyScore: ScoreEntity?,
    val lineup: SoccerMatchLineupEntity?,
    val goals: List<SoccerEventGoalEntity>,
    val cards: List<SoccerEventCardEntity>,
    val substitutions: List<SoccerEventSubstituteEntity>,
    val matchStats: SoccerMatchStatsEntity?,
    val penaltyShot: List<SoccerMatchPenaltyShotEntity>?,
) : Serializable

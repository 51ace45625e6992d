/*
 * Groups the standing stages for one division.
 */
package origins.clubapp.shared.domain.models.soccer

import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity

/**
 * Only total is required. home and away may be null.
 */
data class SoccerStandingsByDivisionEntity(
    val home: SoccerStandingStageEntity?,
    val away: SoccerStandingStageEntity?,
    val total: SoccerStandingStageEntity
)

/*
 * Standings store state: the competitions to filter by, the chosen one (null when none is chosen)
 * and the loaded tables.
 */
package origins.clubapp.shared.viewflow.standings

import origins.clubapp.shared.domain.models.config.CompetitionEntity
import origins.clubapp.shared.domain.models.soccer.SoccerStandingsByDivisionEntity
import origins.clubapp.shared.viewflow.base.Scene

data class StandingsState(
    val scene: Scene,
    val filter: List<CompetitionEntity>,
    val selectedFilter: CompetitionEntity?,
    val data: SoccerStandingsByDivisionEntity? = null,
)

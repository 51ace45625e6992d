package origins.clubapp.shared.viewflow.season

import origins.clubapp.shared.domain.models.config.CompetitionEntity
import origins.clubapp.shared.viewflow.season.models.SeasonTab
import origins.clubapp.shared.viewflow.season.models.SeasonTabType

/**
 * The season tabs and the competitions whose live matches are followed.
 */
data class SeasonState(
    val tabs: List<SeasonTab>,
    val selectedTab: SeasonTabType?,
    val competitions: List<CompetitionEntity>,
    val teamId: String,
)

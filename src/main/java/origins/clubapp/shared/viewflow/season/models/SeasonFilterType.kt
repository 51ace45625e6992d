package origins.clubapp.shared.viewflow.season.models

import origins.clubapp.shared.domain.models.config.CompetitionEntity

/**
 * A filter of the season lists: every competition, or one of them. id is what the filter picker
 * sends back.
 */
sealed class SeasonFilterType(val id: String) {
    object All : SeasonFilterType(ALL_ID)

    data class Competition(val competition: CompetitionEntity) : SeasonFilterType(competition.id)

    companion object {
        const val ALL_ID = "all"
    }
}

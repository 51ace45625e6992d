package origins.clubapp.shared.domain.repositories.soccer

import origins.clubapp.shared.domain.models.config.CompetitionEntity

/**
 * One competition's season to ask the sport API for.
 */
data class SoccerCompetitionParameter(
    val competitionId: String,
    val season: SoccerSeasonParameter
) {
    constructor(competition: CompetitionEntity) : this(competition.id, SoccerSeasonParameter(competition.seasonId))
}

data class SoccerSeasonParameter(val seasonId: String)

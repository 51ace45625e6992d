/*
 * Loads player stats for one team in one competition's season through the repository's getPlayers
 * loader.
 */
package origins.clubapp.shared.data.soccer

import com.galvimex.cache.core.LoaderArguments
import origins.clubapp.shared.domain.models.soccer.PlayerStatsEntity
import origins.clubapp.shared.domain.repositories.soccer.SoccerCompetitionParameter

internal suspend fun loadPlayerStats(
    repository: SoccerOrchestratorRepositoryImpl,
    competition: SoccerCompetitionParameter,
    teamId: String,
    arguments: LoaderArguments
): List<PlayerStatsEntity> {
    // There is no runCatching here, so loader failures reach the caller.
    return repository.getPlayers(
        competitionId = competition.competitionId,
        seasonId = competition.season.seasonId,
        teamId = teamId
    ).load(arguments)()
}

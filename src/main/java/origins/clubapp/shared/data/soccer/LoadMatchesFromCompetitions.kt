/*
 * Fetches matches from several competitions in parallel and merges them into one list in date
 * order. Each competition is loaded through the repository's getMatches loader.
 */
package origins.clubapp.shared.data.soccer

import com.galvimex.cache.core.LoaderArguments
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import origins.clubapp.shared.domain.repositories.soccer.SoccerCompetitionParameter

internal suspend fun loadMatchesFromCompetitions(
    competitions: List<SoccerCompetitionParameter>,
    repository: SoccerOrchestratorRepositoryImpl,
    teamId: String?,
    startDateInMillis: Long?,
    endDateInMillis: Long?,
    arguments: LoaderArguments
): List<ScheduleMatchEntity> = coroutineScope {
    // A failed competition contributes an empty list, so one error does not discard the other
    // results.
    competitions.map { competition ->
        async {
            // Matches are sorted by dateInMillis. For example, competition A with t=5 and
            // competition B with t=3 give [B, A].
            runCatching {
                repository.getMatches(
                    competitionId = competition.competitionId,
                    seasonId = competition.season.seasonId,
                    teamId = teamId,
                    startDateInMillis = startDateInMillis,
                    endDateInMillis = endDateInMillis
                ).load(arguments)()
            }.getOrDefault(emptyList())
        }
    }.awaitAll()
        .flatten()
        .sortedBy { it.dateInMillis }
}

/*
 * Requests the "fixturesandresults" endpoint for one competition season and turns the response
 * into schedule entities. Query parameters are built first and null values are left out. The
 * decoded matches then go through the repository's match mapper, and each resulting entity gets
 * its team logos from the club logo mapper.
 */
package origins.clubapp.shared.data.soccer

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import origins.clubapp.shared.data.soccer.schedule.models.Match
import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity

internal suspend fun fetchMatches(
    client: HttpClient,
    repository: SoccerOrchestratorRepositoryImpl,
    competitionId: String,
    seasonId: String,
    startDate: String?,
    endDate: String?,
    teamId: String?,
    isLive: Boolean,
): List<ScheduleMatchEntity> {
    // The last entry picks its key from isLive: true sends live=true and false sends result=true,
    // so only one of the two is ever sent.
    val params = mapOf(
        "competitionId" to competitionId,
        "seasonId" to seasonId,
        "startDate" to startDate,
        "endDate" to endDate,
        "teamId" to teamId,
        (if (isLive) "live" else "result") to "true"
    )
    val matches = client.get("fixturesandresults") {
        // Null dates or teamId are dropped, so those filters are simply absent from the request.
        params.forEach { (name, value) -> if (value != null) parameter(name, value) }
    }.body<List<Match>>()
    val filtered = repository.matchMapper.mapMatchResponse(matches, teamId)
    // copy receives the logo-mapped match as its first positional argument.
    return filtered.map { entity ->
        entity.copy(repository.clubLogosMapper.mapTeamLogos(entity.match))
    }
}

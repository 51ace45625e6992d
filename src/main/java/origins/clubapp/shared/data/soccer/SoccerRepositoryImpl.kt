/*
 * Loads standings, fixtures, squads, and one match's stats, commentary, line-ups and head-to-head
 * from the onrewind endpoints, each wrapped in a loader of the cached HTTP client. Every request
 * goes through getOnrewind, which prefixes the path and drops null query values, and the decoded
 * JSON goes to the matching mapper. Results that carry teams then pass through clubLogosMapper,
 * which sets each team's logo from its team id. The fixture lists share fetchMatches, which adds
 * the formatted date range and exactly one of the live or result flags.
 */
package origins.clubapp.shared.data.soccer

import com.galvimex.cache.core.Loader
import com.galvimex.cache.core.suspendLoader
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity
import com.galvimex.ktor.cache.data.KtorApiWrapper
import com.galvimex.perform.soccer.standing.StandingResponse
import com.galvimex.performmapper.soccer.SoccerStandingsMapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import korlibs.time.DateFormat
import korlibs.time.format
import origins.clubapp.shared.data.soccer.commentary.Commentary
import origins.clubapp.shared.data.soccer.commentary.CommentaryEntity
import origins.clubapp.shared.data.soccer.commentary.CommentaryMapper
import origins.clubapp.shared.data.soccer.lineup.LineUpEntity
import origins.clubapp.shared.data.soccer.lineup.LineUpMapper
import origins.clubapp.shared.data.soccer.lineup.LineUps
import origins.clubapp.shared.data.soccer.players.PlayersMapper
import origins.clubapp.shared.data.soccer.players.models.Player
import origins.clubapp.shared.data.soccer.schedule.MatchMapper
import origins.clubapp.shared.data.soccer.schedule.models.Match
import origins.clubapp.shared.data.soccer.standings.StandingMapper
import origins.clubapp.shared.data.soccer.stats.Stats
import origins.clubapp.shared.data.soccer.stats.StatsMapper
import origins.clubapp.shared.data.soccer.versus.MatchVersusModel
import origins.clubapp.shared.domain.models.soccer.MatchVersusEntity
import origins.clubapp.shared.domain.models.soccer.PlayerStatsEntity
import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import origins.clubapp.shared.domain.models.soccer.SoccerStandingsByDivisionEntity
import origins.clubapp.shared.domain.repositories.soccer.SoccerCompetitionParameter
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.domain.utils.LocaleManager

/**
 * The "onrewind" sport API: the paths under onrewind/ of the API base URL. Standings come in the
 * perform feed's form (one division per table type); matches, squads and a match's details in
 * the orchestrator's forms. Fixtures are asked by date range with either live=true or
 * result=true. Team logos are the optasd ones.
 */
class SoccerRepositoryImpl(
    private val httpClient: KtorApiWrapper<HttpClient>,
    private val statsMapper: StatsMapper,
    private val standingMapper: StandingMapper,
    private val playersMapper: PlayersMapper,
    private val matchMapper: MatchMapper,
    private val commentaryMapper: CommentaryMapper,
    private val lineUpMapper: LineUpMapper,
    private val clubLogosMapper: PerformClubLogosMapper,
    private val localeManager: LocaleManager,
    private val authHeader: String,
) : SoccerRepository {

    /**
     * Created here rather than injected: one instance per repository.
     */
    private val performStandingsMapper = SoccerStandingsMapper()
    /**
     * Formats the startDate and endDate query values. The trailing Z is a quoted literal, not a
     * zone letter.
     */
    private val dateFormat = DateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")

    /**
     * Makes a single standings request and maps it three times, once per table type. The entity's
     * constructor takes the home, away and total stages in that positional order.
     */
    override fun getStandings(competitionId: String, seasonId: String): Loader<suspend () -> SoccerStandingsByDivisionEntity> =
        httpClient.createLoader {
            val response = getOnrewind<StandingResponse>(
                "standings",
                mapOf("competitionId" to competitionId, "seasonId" to seasonId)
            )
            // The first stage in the feed's order; a response without stages throws.
            fun stage(type: String) = performStandingsMapper.mapStandingsForStages(response, type).first().withLogos()
            SoccerStandingsByDivisionEntity(stage(HOME), stage(AWAY), stage(TOTAL))
        }

    override fun getMatches(
        competitions: List<SoccerCompetitionParameter>,
        teamId: String?,
        startDateInMillis: Long?,
        endDateInMillis: Long?
    ): Loader<suspend () -> List<ScheduleMatchEntity>> = suspendLoader {
        // Runs each competition's fetch loader one after another and joins the lists in the
        // competitions' order. An empty competitions list gives an empty result and makes no
        // request.
        competitions.flatMap {
            fetchMatches(it.competitionId, it.season.seasonId, teamId, startDateInMillis, endDateInMillis, isLive = false)()
        }
    }

    /**
     * Requests fixtures with live=true and no date range. Null competition, season or team ids are
     * left out of the query rather than sent empty.
     */
    override fun getLiveMatches(competitionId: String?, seasonId: String?, teamId: String?): Loader<suspend () -> List<ScheduleMatchEntity>> =
        fetchMatches(competitionId, seasonId, teamId, null, null, isLive = true)

    override fun getLiveMatches(
        competitions: List<SoccerCompetitionParameter>,
        teamId: String?,
        startDateInMillis: Long,
        endDateInMillis: Long
    ): Loader<suspend () -> List<ScheduleMatchEntity>> =
        getMatches(competitions, teamId, startDateInMillis, endDateInMillis)

    override fun getLatestMatches(
        competitionId: String,
        seasonId: String,
        matchId: String,
        week: String?,
        stage: String?,
        teamId: String?
    ): Loader<suspend () -> List<ScheduleMatchEntity>> = httpClient.createLoader {
        // Requests results for the given week and stage, with teamId used only by the mapper. A
        // null week or stage is omitted from the query.
        val matches = getOnrewind<List<Match>>(
            "fixtures",
            mapOf("competitionId" to competitionId, "seasonId" to seasonId, "week" to week, "stage" to stage, "result" to "true")
        )
        // Drops every entry whose matchId equals the one passed in, then replaces the team logos
        // of the rest.
        matchMapper.mapMatchResponse(matches, teamId)
            .filterNot { it.matchId == matchId }
            .map { it.copy(match = clubLogosMapper.mapTeamLogos(it.match)) }
    }

    override fun getPlayers(competitions: List<SoccerCompetitionParameter>, teamId: String): Loader<suspend () -> List<PlayerStatsEntity>> =
        httpClient.createLoader {
            // Makes one squads request per competition, in sequence, and concatenates the mapped
            // players. Nothing here removes a player returned for more than one competition.
            competitions.flatMap {
                val query = mapOf("competitionId" to it.competitionId, "seasonId" to it.season.seasonId, "teamId" to teamId)
                playersMapper.mapPlayersResponse(getOnrewind<List<Player>>("squads", query))
            }
        }

    override fun getStats(matchId: String): Loader<suspend () -> SoccerMatchEntity?> = httpClient.createLoader {
        // When the stats mapper yields null, the loader returns null and no logo mapping happens.
        statsMapper.mapStats(getOnrewind<Stats>("matches/$matchId"), matchId)?.let(clubLogosMapper::mapTeamLogos)
    }

    override fun getCommentary(matchId: String): Loader<suspend () -> List<CommentaryEntity>> = httpClient.createLoader {
        getOnrewind<List<Commentary>>("matches/$matchId/commentary").map(commentaryMapper::mapComment)
    }

    override fun getLineUps(matchId: String): Loader<suspend () -> LineUpEntity?> = httpClient.createLoader {
        lineUpMapper.mapMatchLineUps(getOnrewind<LineUps>("matches/$matchId/lineups"))
    }

    override fun getVersus(matchId: String, teamId: String?): Loader<suspend () -> MatchVersusEntity?> = httpClient.createLoader {
        // Only the previous meetings get logos, built from each team id. A missing id is passed to
        // mapFrom as an empty string.
        val versus = matchMapper.mapVersus(getOnrewind<MatchVersusModel>("matches/$matchId/versus"))
        versus.copy(lastMatches = versus.lastMatches.map {
            it.copy(
                homeTeamLogo = clubLogosMapper.mapFrom(it.homeTeamId.orEmpty()),
                awayTeamLogo = clubLogosMapper.mapFrom(it.awayTeamId.orEmpty())
            )
        })
    }

    /**
     * Fixture query shared by the list methods. The millis are formatted with dateFormat, and
     * nulls are dropped later by getOnrewind. For example, isLive=false with no dates and no team
     * sends competitionId, seasonId and result=true only.
     */
    private fun fetchMatches(
        competitionId: String?,
        seasonId: String?,
        teamId: String?,
        startDateInMillis: Long?,
        endDateInMillis: Long?,
        isLive: Boolean
    ): Loader<suspend () -> List<ScheduleMatchEntity>> = httpClient.createLoader {
        val matches = getOnrewind<List<Match>>(
            "fixtures",
            mapOf(
                "competitionId" to competitionId,
                "seasonId" to seasonId,
                "teamId" to teamId,
                "startDate" to startDateInMillis?.let { dateFormat.format(it) },
                "endDate" to endDateInMillis?.let { dateFormat.format(it) },
                (if (isLive) "live" else "result") to "true"
            )
        )
        // Each mapped entry keeps all its fields except match, whose team logos are replaced.
        matchMapper.mapMatchResponse(matches, teamId).map { it.copy(match = clubLogosMapper.mapTeamLogos(it.match)) }
    }

    /**
     * Walks every group and standing row and sets each team's logoImageUrl from its teamId. Every
     * other mapped field is left as it was.
     */
    private fun SoccerStandingStageEntity.withLogos() = copy(groups = groups.map { group ->
        group.copy(standings = group.standings.map {
            it.copy(team = it.team.copy(logoImageUrl = clubLogosMapper.mapFrom(it.team.teamId)))
        })
    })

    // GET onrewind/{path}, leaving out null query values
    private suspend inline fun <reified T> HttpClient.getOnrewind(path: String, query: Map<String, String?> = emptyMap()): T =
        get("onrewind/$path") {
            // A null value adds no parameter at all. For example, week=null and result="true"
            // sends only result=true.
            query.forEach { (key, value) -> if (value != null) parameter(key, value) }
        }.body()

    /**
     * Table type names passed to the perform standings mapper, one per stage of the standings
     * entity.
     */
    private companion object {
        const val TOTAL = "total"
        const val HOME = "home"
        const val AWAY = "away"
    }
}

/*
 * Implements SoccerRepository on top of an HTTP orchestrator API, turning standings, fixtures,
 * squads, match stats, line-ups, commentary and head-to-head responses into domain entities. Each
 * public method builds its query map, then returns a loader from httpClientWrapper.createLoader
 * whose block calls getOrchestrator on the HttpClient and decodes the body into a response model.
 * The model is passed to the matching mapper, and team logos are then rewritten through
 * clubLogosMapper wherever teams appear. The multi-competition overloads wrap the per-competition
 * loaders in suspendLoader and concatenate their results. Squad and commentary failures become
 * empty lists, while other request failures propagate out of the loader.
 */
package origins.clubapp.shared.data.soccer

import com.galvimex.cache.core.Loader
import com.galvimex.cache.core.suspendLoader
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingGroupEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity
import com.galvimex.ktor.cache.data.KtorApiWrapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import korlibs.time.DateFormat
import korlibs.time.DateTime
import korlibs.time.format
import origins.clubapp.shared.Customizations
import origins.clubapp.shared.getAppCustomization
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
import origins.clubapp.shared.data.soccer.standings.models.Group
import origins.clubapp.shared.data.soccer.standings.models.Stage
import origins.clubapp.shared.data.soccer.stats.Stats
import origins.clubapp.shared.data.soccer.stats.StatsMapper
import origins.clubapp.shared.data.soccer.versus.MatchVersusModel
import origins.clubapp.shared.domain.models.soccer.MatchVersusEntity
import origins.clubapp.shared.domain.models.soccer.PlayerStatsEntity
import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import origins.clubapp.shared.domain.models.soccer.SoccerStandingsByDivisionEntity
import origins.clubapp.shared.domain.repositories.soccer.SoccerCompetitionParameter
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository

/**
 * Holds no mutable state of its own; every request goes through httpClientWrapper, and every
 * result passes through one of the injected mappers before it is returned.
 */
class SoccerOrchestratorRepositoryImpl(
    internal val matchMapper: MatchMapper,
    private val standingsMapper: StandingMapper,
    private val statsMapper: StatsMapper,
    private val lineUpMapper: LineUpMapper,
    private val playersMapper: PlayersMapper,
    private val commentaryMapper: CommentaryMapper,
    internal val clubLogosMapper: OrchestratorLogosMapper,
    private val httpClientWrapper: KtorApiWrapper<HttpClient>
) : SoccerRepository {

    override fun getStandings(
        competitionId: String,
        seasonId: String
    ): Loader<suspend () -> SoccerStandingsByDivisionEntity> {
        val query = mapOf("competitionId" to competitionId, "seasonId" to seasonId)
        return httpClientWrapper.createLoader {
            // The customization is checked inside the loader block, so it is read each time the
            // loader runs rather than when getStandings is called.
            when (getAppCustomization()) {
                // This customization receives a flat list of groups instead of stages
                Customizations.CFMONTREAL -> {
                    val groups = getOrchestrator<List<Group>>("standings", query)
                    // The flat groups are wrapped in one stage with an empty name and a null
                    // second argument, and that single instance is reused for home, away and
                    // total, so all three views show the same table.
                    val standingStage = SoccerStandingStageEntity("", null, mapStanding(groups))
                    SoccerStandingsByDivisionEntity(standingStage, standingStage, standingStage)
                }

                else -> {
                    // Only the first stage returned is used; an empty list makes first() throw
                    // NoSuchElementException, which escapes the loader.
                    val stage = getOrchestrator<List<Stage>>("standings", query).first()
                    val standingStage = mapStanding(stage, StandingsType.TOTAL)
                    // The same stage is mapped once per StandingsType, and the results are passed
                    // in home, away, total order.
                    SoccerStandingsByDivisionEntity(
                        mapStanding(stage, StandingsType.HOME),
                        mapStanding(stage, StandingsType.AWAY),
                        standingStage
                    )
                }
            }
        }
    }

    override fun getMatches(
        competitions: List<SoccerCompetitionParameter>,
        teamId: String?,
        startDateInMillis: Long?,
        endDateInMillis: Long?
    ): Loader<suspend () -> List<ScheduleMatchEntity>> =
        suspendLoader {
            // Each competition's loader is invoked in turn inside the outer suspend block, and
            // results are concatenated in the order of competitions; an exception from any one of
            // them aborts the whole call.
            competitions.flatMap {
                getMatches(
                    competitionId = it.competitionId,
                    seasonId = it.season.seasonId,
                    teamId = teamId,
                    startDateInMillis = startDateInMillis,
                    endDateInMillis = endDateInMillis
                )()
            }
        }

    /**
     * A null competitionId or seasonId is kept in the map but dropped by getOrchestrator, so the
     * request simply omits that filter.
     */
    internal fun getMatches(
        competitionId: String?,
        seasonId: String?,
        teamId: String?,
        isLive: Boolean = false,
        startDateInMillis: Long? = null,
        endDateInMillis: Long? = null
    ): Loader<suspend () -> List<ScheduleMatchEntity>> {
        // The date window is computed when the loader is created, not when it runs, so a loader
        // kept across a year boundary still queries the old year.
        val now = DateTime.now()
        val year = now.year.year
        // A supplied bound is formatted from epoch milliseconds; when it is null, the window falls
        // back to the start of the current year here and to the end of the current year for
        // endDate.
        val startDate =
            startDateInMillis?.let { DateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(it) }
                ?: "$year-01-01T01:00:00Z"
        val endDate =
            endDateInMillis?.let { DateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(it) }
                ?: "$year-12-31T23:30:00Z"
        return httpClientWrapper.createLoader {
            // customDate uses a bracketed "[start TO end]" range, combining both bounds into one
            // parameter.
            val params = mutableMapOf<String, String?>(
                "competitionId" to competitionId,
                "seasonId" to seasonId,
                "customDate" to "[$startDate TO $endDate]",
            )
            // Both branches request results; the live variant additionally asks for liveStatus,
            // which is the only difference between live and regular fetches.
            if (isLive) {
                params["liveStatus"] = "true"
                params["result"] = "true"
            } else {
                params["result"] = "true"
            }
            val matches = getOrchestrator<List<Match>>(
                "fixturesandresults",
                queryParams = params
            )
            // teamId is handed to the mapper, and each resulting match then has its team logos
            // replaced by clubLogosMapper.
            matchMapper.mapMatchResponse(matches, teamId).map {
                it.copy(match = clubLogosMapper.mapTeamLogos(it.match))
            }
        }
    }

    override fun getPlayers(
        competitions: List<SoccerCompetitionParameter>,
        teamId: String
    ): Loader<suspend () -> List<PlayerStatsEntity>> =
        suspendLoader {
            competitions.flatMap {
                getPlayers(
                    competitionId = it.competitionId,
                    seasonId = it.season.seasonId,
                    teamId = teamId
                )()
            }
        }

    internal fun getPlayers(
        competitionId: String,
        seasonId: String,
        teamId: String
    ): Loader<suspend () -> List<PlayerStatsEntity>> {
        val query = mapOf(
            "competitionId" to competitionId,
            "seasonId" to seasonId,
            "teamId" to teamId
        )
        return httpClientWrapper.createLoader {
            // Any exception from the squads request yields an empty list, so the mapper still runs
            // and the loader completes normally instead of failing.
            val players = try {
                getOrchestrator<List<Player>>(
                    path = "squads",
                    queryParams = query
                )
            } catch (e: Exception) {
                emptyList()
            }
            playersMapper.mapPlayersResponse(players)
        }
    }

    override fun getLatestMatches(
        competitionId: String,
        seasonId: String,
        matchId: String,
        week: String?,
        stage: String?,
        teamId: String?
    ): Loader<suspend () -> List<ScheduleMatchEntity>> {
        // As in getMatches, the window is fixed when the loader is created.
        val now = DateTime.now()
        val year = now.year.year
        // The window spans three calendar years, from the start of the previous year to the end of
        // the next, so earlier and upcoming fixtures around the given match are included.
        val params = mutableMapOf(
            "competitionId" to competitionId,
            "seasonId" to seasonId,
            "customDate" to "[${(year - 1)}-01-01T00:00:00Z TO ${year + 1}-12-31T21:00:00Z]",
            "result" to "true",
        )
        // Null or empty week and stage values are left out of the query rather than sent as blank
        // filters.
        if (!week.isNullOrEmpty()) params["week"] = week
        if (!stage.isNullOrEmpty()) params["stage"] = stage

        return httpClientWrapper.createLoader {
            val matches = getOrchestrator<List<Match>>(
                path = "fixturesandresults",
                queryParams = params
            )
            // The match identified by matchId is removed, so the result lists only the other
            // matches.
            matchMapper.mapMatchResponse(matches, teamId)
                .filterNot { it.matchId == matchId }
                .map { it.copy(match = clubLogosMapper.mapTeamLogos(it.match)) }
        }

    }

    /**
     * Passes isLive = true positionally and leaves both dates null, so the current-year window
     * from getMatches applies.
     */
    override fun getLiveMatches(
        competitionId: String?,
        seasonId: String?,
        teamId: String?
    ): Loader<suspend () -> List<ScheduleMatchEntity>> =
        getMatches(competitionId, seasonId, teamId, true)

    /**
     * Delegates to the multi-competition getMatches, so these requests carry result=true but no
     * liveStatus parameter.
     */
    override fun getLiveMatches(
        competitions: List<SoccerCompetitionParameter>,
        teamId: String?,
        startDateInMillis: Long,
        endDateInMillis: Long
    ): Loader<suspend () -> List<ScheduleMatchEntity>> =
        getMatches(competitions, teamId, startDateInMillis, endDateInMillis)

    override fun getStats(matchId: String): Loader<suspend () -> SoccerMatchEntity?> {
        // The same games/{matchId} endpoint serves both stats and line-ups; the type parameter
        // selects which payload comes back.
        val params = mapOf("type" to "game")
        return httpClientWrapper.createLoader {
            val stats = getOrchestrator<Stats>(
                path = "games/$matchId",
                queryParams = params
            )
            // When mapStats returns null, logo mapping is skipped and the loader yields null.
            statsMapper.mapStats(stats, matchId)?.let(clubLogosMapper::mapTeamLogos)
        }
    }

    override fun getCommentary(matchId: String): Loader<suspend () -> List<CommentaryEntity>> =
        httpClientWrapper.createLoader {
            // Any Throwable, whether from the request, decoding or commentaryMapper, turns into an
            // empty list.
            try {
                getOrchestrator<List<Commentary>>(
                    path = "commentary/$matchId",
                ).map(commentaryMapper::mapComment)
            } catch (e: Throwable) {
                emptyList()
            }
        }

    override fun getLineUps(matchId: String): Loader<suspend () -> LineUpEntity?> {
        val params = mapOf("type" to "lineup")
        return httpClientWrapper.createLoader {
            val lineUps = getOrchestrator<LineUps>(
                path = "games/$matchId",
                queryParams = params
            )
            // The mapper's result is returned as is, without the logo rewriting used elsewhere.
            lineUpMapper.mapMatchLineUps(lineUps)
        }
    }

    override fun getVersus(
        matchId: String,
        teamId: String?
    ): Loader<suspend () -> MatchVersusEntity?> {
        return httpClientWrapper.createLoader {
            val versus = getOrchestrator<MatchVersusModel>(
                path = "versus/$matchId",
            )
            // Only lastMatches is rewritten; every other field of the mapped versus entity is kept
            // unchanged.
            val matchVersus: MatchVersusEntity = matchMapper.mapVersus(versus)
            matchVersus.copy(
                lastMatches = matchVersus.lastMatches.map { matchVs ->
                    val homeLogo = matchVs.homeTeamId.orEmpty()
                    // A missing team id is passed to mapLogo as an empty string rather than
                    // skipping the lookup.
                    val awayLogo = matchVs.awayTeamId.orEmpty()
                    matchVs.copy(
                        homeTeamLogo = clubLogosMapper.mapLogo(homeLogo),
                        awayTeamLogo = clubLogosMapper.mapLogo(awayLogo)
                    )
                }
            )
        }
    }

    // Performs a GET on the given path, skipping null query values, and decodes the body as T
    private suspend inline fun <reified T> HttpClient.getOrchestrator(
        path: String,
        queryParams: Map<String, String?> = emptyMap(),
    ): T =
        get(path) {
            // Skipping null values lets callers keep optional filters in one map without adding
            // empty query parameters.
            queryParams.forEach { (key, value) ->
                if (value != null) {
                    parameter(key, value)
                }
            }
        }.body()

    /**
     * Each flat group is mapped as a TOTAL table, and every row then gets its logo replaced via
     * updateTeamLogo.
     */
    private fun mapStanding(groups: List<Group>): List<SoccerStandingGroupEntity> =
        groups.map { group ->
            standingsMapper
                .mapStandingGroup(group, StandingsType.TOTAL)
                .let { standingGroup ->
                    standingGroup.copy(standings = standingGroup.standings.map { updateTeamLogo(it) })
                }
        }

    /**
     * Overwrites whatever logo URL the mapper produced with the one clubLogosMapper derives from
     * the team id.
     */
    private fun updateTeamLogo(item: SoccerStandingsEntity): SoccerStandingsEntity =
        item.copy(team = item.team.copy(logoImageUrl = clubLogosMapper.mapLogo(item.team.teamId)))

    /**
     * Maps one stage for the requested standings type, then rewrites the logo of every row in
     * every group.
     */
    private fun mapStanding(stage: Stage, standingType: StandingsType): SoccerStandingStageEntity =
        standingsMapper.mapStandingsForStages(
            response = stage,
            type = standingType
        ).let { standingStage ->
            standingStage.copy(
                groups = standingStage.groups.map {
                    it.copy(standings = it.standings.map { standing -> updateTeamLogo(standing) })
                }
            )
        }
}

/*
 * Queries by match id give one match's details, and stats, line-ups and the head-to-head record
 * are nullable. The list queries take either one competition and season as ids or several as
 * SoccerCompetitionParameter values, and a team id may narrow them.
 */
package origins.clubapp.shared.domain.repositories.soccer

import com.galvimex.cache.core.Loader
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import origins.clubapp.shared.data.soccer.commentary.CommentaryEntity
import origins.clubapp.shared.data.soccer.lineup.LineUpEntity
import origins.clubapp.shared.domain.models.soccer.MatchVersusEntity
import origins.clubapp.shared.domain.models.soccer.PlayerStatsEntity
import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import origins.clubapp.shared.domain.models.soccer.SoccerStandingsByDivisionEntity

/**
 * The soccer data of the sport API: standings, fixtures and results, squads and one match's
 * details. Each call gives a loader that reads the stored answer or the network.
 */
interface SoccerRepository {
    fun getStandings(competitionId: String, seasonId: String): Loader<suspend () -> SoccerStandingsByDivisionEntity>

    /**
     * Both date bounds are epoch milliseconds and default to null, so callers may omit them.
     */
    fun getMatches(
        competitions: List<SoccerCompetitionParameter>,
        teamId: String?,
        startDateInMillis: Long? = null,
        endDateInMillis: Long? = null
    ): Loader<suspend () -> List<ScheduleMatchEntity>>

    fun getPlayers(competitions: List<SoccerCompetitionParameter>, teamId: String): Loader<suspend () -> List<PlayerStatsEntity>>

    /**
     * Competition, season and match id are required; week, stage and team may each be null.
     */
    fun getLatestMatches(
        competitionId: String,
        seasonId: String,
        matchId: String,
        week: String?,
        stage: String?,
        teamId: String?
    ): Loader<suspend () -> List<ScheduleMatchEntity>>

    fun getLiveMatches(competitionId: String?, seasonId: String?, teamId: String?): Loader<suspend () -> List<ScheduleMatchEntity>>

    /**
     * Unlike the single-competition overload, this one requires both date bounds, in epoch
     * milliseconds.
     */
    fun getLiveMatches(
        competitions: List<SoccerCompetitionParameter>,
        teamId: String?,
        startDateInMillis: Long,
        endDateInMillis: Long
    ): Loader<suspend () -> List<ScheduleMatchEntity>>

    /**
     * The result is nullable, so callers must handle a match without stats.
     */
    fun getStats(matchId: String): Loader<suspend () -> SoccerMatchEntity?>

    fun getCommentary(matchId: String): Loader<suspend () -> List<CommentaryEntity>>

    fun getLineUps(matchId: String): Loader<suspend () -> LineUpEntity?>

    /**
     * teamId may be null, and so may the record that comes back.
     */
    fun getVersus(matchId: String, teamId: String?): Loader<suspend () -> MatchVersusEntity?>
}

package origins.clubapp.shared.viewflow.home.interactors

import com.galvimex.cache.core.Loader
import com.galvimex.cache.core.suspendLoader
import korlibs.time.DateTime
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.models.home.HomeMatchEntity
import origins.clubapp.shared.domain.models.home.HomeStructure
import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import origins.clubapp.shared.domain.repositories.soccer.SoccerCompetitionParameter
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository

/**
 * Picks the home sequence of the config for the moment given, and the club's match it is chosen by
 * (the home match): the live one, else one that ended less than a day ago, else the next one, else
 * the last one. Without switching by date the manual sequence is used.
 */
class HomeStructureInteractor(
    private val config: ConfigEntity,
    private val soccerRepository: SoccerRepository,
) {
    fun getHomeStructure(nowMillis: Long): Loader<suspend () -> Pair<HomeStructure, HomeMatchEntity?>> = suspendLoader {
        val range = config.resultsDateRange.takeIf { it > 0 } ?: DAY_MILLIS * 30
        val matches = soccerRepository.getMatches(
            config.menCompetitions.map { SoccerCompetitionParameter(it) },
            config.teamId,
            nowMillis - range,
            nowMillis + range,
        )().sortedBy { it.dateInMillis }
        val recent = matches.lastOrNull { it.isFinished && nowMillis - it.dateInMillis < DAY_MILLIS }
        val homeMatch = matches.firstOrNull { it.isLive }
            ?: recent
            ?: matches.firstOrNull { !it.isFinished && it.dateInMillis >= nowMillis }
            ?: matches.lastOrNull { it.isFinished }
        val sequence = config.homeSequence
        val structure = when {
            !sequence.isByDateEnabled -> sequence.manual
            matches.isEmpty() -> sequence.offSeason
            homeMatch != null && (homeMatch.isLive || isSameDay(homeMatch, nowMillis) && !homeMatch.isFinished) -> sequence.matchDay
            recent != null -> sequence.postMatchDay
            else -> sequence.noMatchDay
        }
        structure to homeMatch?.let { HomeMatchEntity(it) }
    }

    private fun isSameDay(match: ScheduleMatchEntity, nowMillis: Long): Boolean =
        DateTime.fromUnixMillis(match.dateInMillis).local.local.date == DateTime.fromUnixMillis(nowMillis).local.local.date

    companion object {
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}

/*
 * Builds the home results calendar. It fetches the team's matches in the men's competitions over a
 * window of range milliseconds either side of now. It then lays out one entry per local calendar
 * day across that window and attaches the first match that falls on each day. Finally it picks the
 * match the calendar opens on. The fetch and layout happen inside a suspendLoader block, and the
 * repository call is itself invoked there to get the list.
 */
package origins.clubapp.shared.viewflow.home.interactors

import com.galvimex.cache.core.Loader
import com.galvimex.cache.core.suspendLoader
import korlibs.time.Date
import korlibs.time.DateTime
import korlibs.time.days
import korlibs.time.plus
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.models.home.HomeResultsDayEntity
import origins.clubapp.shared.domain.models.home.HomeResultsEntity
import origins.clubapp.shared.domain.repositories.soccer.SoccerCompetitionParameter
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.viewflow.home.interactors.HomeStructureInteractor.Companion.DAY_MILLIS

/**
 * The home calendar: every day from [ConfigEntity.resultsDateRange] before today to as long after,
 * each with the team's match of that day. It opens on the live match, else the next one, else the
 * last one.
 */
class HomeResultsInteractor(
    private val config: ConfigEntity,
    private val soccerRepository: SoccerRepository,
) {
    fun getResults(teamId: String, nowMillis: Long = DateTime.nowUnixMillisLong()): Loader<suspend () -> HomeResultsEntity> =
        suspendLoader {
            // A zero or negative configured range falls back to 30 days.
            val range = config.resultsDateRange.takeIf { it > 0 } ?: DAY_MILLIS * 30
            // Sorting by start time makes firstOrNull pick the earliest match of a day and
            // lastOrNull the latest match in the window.
            val matches = soccerRepository.getMatches(
                config.menCompetitions.map { SoccerCompetitionParameter(it) },
                teamId,
                nowMillis - range,
                nowMillis + range,
            )().sortedBy { it.dateInMillis }
            val first = DateTime.fromUnixMillis(nowMillis - range).local.local.date
            // The day count is 2 * range / DAY_MILLIS + 1: with the 30-day default, 0..60 gives 61
            // days starting at first.
            val days = (0..(2 * range / DAY_MILLIS).toInt()).map { first + it.days }
            // activeMatchId is a live match first, else the earliest unfinished match at or after
            // now, else the last match in the window. It is null when no matches came back.
            HomeResultsEntity(
                schedule = days.map { day -> HomeResultsDayEntity(day, matches.firstOrNull { dateOf(it.dateInMillis) == day }) },
                activeMatchId = (matches.firstOrNull { it.isLive }
                    ?: matches.firstOrNull { !it.isFinished && it.dateInMillis >= nowMillis }
                    ?: matches.lastOrNull())?.matchId,
            )
        }

    /**
     * Uses the same conversion as first, so a match's day compares equal to the calendar day it
     * falls on.
     */
    private fun dateOf(millis: Long): Date = DateTime.fromUnixMillis(millis).local.local.date
}

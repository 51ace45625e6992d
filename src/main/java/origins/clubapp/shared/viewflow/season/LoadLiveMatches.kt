/*
 * Polls the repository for the live matches of the followed competitions and feeds each result
 * back to the season feature as an input. Each tick of autoRefreshFlow goes through flatMapLatest,
 * so a new tick cancels the previous request's flow before it starts another. Every request
 * computes its own window around the current time and sends that same window along with the data,
 * so receivers know which range the list covers. A failure is dispatched as LoadingFailed, and
 * polling continues on the next tick.
 */
package origins.clubapp.shared.viewflow.season

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.extensions.autoRefreshFlow
import origins.clubapp.shared.domain.models.config.CompetitionEntity
import origins.clubapp.shared.domain.repositories.soccer.SoccerCompetitionParameter
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.domain.utils.ExactTime

/**
 * Every 30 seconds, loads the matches of the day around now (a day either side) and dispatches
 * them with that range.
 */
internal class LoadLiveMatches(
    private val competitions: List<CompetitionEntity>,
    private val teamId: String,
    private val soccerRepository: SoccerRepository,
    private val exactTime: ExactTime,
) : GabaCmd<SeasonInput>() {

    /**
     * The returned Job is the launched coroutine; cancelling it stops the polling.
     */
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<SeasonInput>): Job = scope.launch {
        autoRefreshFlow(AUTO_REFRESH_INTERVAL_IN_MILLIS).flatMapLatest {
            // start and end are taken once per tick, so LiveMatches carries exactly the window
            // that was requested. Example: now = 1,000,000,000,000 gives start 999,913,600,000 and
            // end 1,000,086,400,000.
            val now = exactTime.currentTimeMillis()
            val start = now - LIVE_RANGE_IN_MILLIS
            val end = now + LIVE_RANGE_IN_MILLIS
            // The catch below belongs to the inner flow, so a failed request is reported and the
            // outer tick flow keeps running.
            soccerRepository.getLiveMatches(competitions.map(::SoccerCompetitionParameter), teamId, start, end)
                .toFlow(false)
                .onEach { dispatcher(SeasonInput.Internal.LiveMatches(it.data, start, end)) }
                .catch { dispatcher(SeasonInput.Internal.LoadingFailed(it)) }
        }.collect()
    }

    private companion object {
        /**
         * 30,000 ms, so a new request starts every 30 seconds.
         */
        const val AUTO_REFRESH_INTERVAL_IN_MILLIS = 30_000L
        /**
         * 86,400,000 ms, one day on each side of now, so the window is two days wide.
         */
        const val LIVE_RANGE_IN_MILLIS = 24 * 60 * 60 * 1000L
    }
}

/*
 * Loads the latest matches for one competition, season and match, querying the repository again on
 * each emission of the auto-refresh flow, and dispatches each result or failure to the command's
 * dispatcher.
 */
package origins.clubapp.shared.viewflow.latest_matches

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
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository

internal class LoadLatestMatches(
    private val useCache: Boolean,
    private val competitionId: String,
    private val seasonId: String,
    private val matchId: String,
    private val week: String?,
    private val stage: String?,
    private val teamId: String?,
    private val soccerRepository: SoccerRepository,
) : GabaCmd<LatestMatchesInput>() {

    companion object {
        /**
         * Passed to autoRefreshFlow; 30000 ms is 30 seconds.
         */
        private const val AUTO_REFRESH_INTERVAL_IN_MILLIS = 30000L
    }

    /**
     * Cancelling the returned Job stops the whole refresh loop.
     */
    override fun execute(
        scope: CoroutineScope,
        dispatcher: ResultDispatcher<LatestMatchesInput>
    ): Job = scope.launch {
        // flatMapLatest cancels a load still running when the next refresh emission arrives, so
        // only the newest request dispatches content.
        autoRefreshFlow(AUTO_REFRESH_INTERVAL_IN_MILLIS).flatMapLatest {
            // catch sits inside the inner flow, so a failed load dispatches LoadingFailed and ends
            // only that request while later refreshes still run.
            soccerRepository.getLatestMatches(
                competitionId = competitionId,
                seasonId = seasonId,
                matchId = matchId,
                week = week,
                stage = stage,
                teamId = teamId,
            ).toFlow(useCache)
                .onEach { dispatcher(LatestMatchesInput.Ui.NewContent(it.data)) }
                .catch { dispatcher(LatestMatchesInput.Internal.LoadingFailed(it)) }
        }.collect()
    }
}

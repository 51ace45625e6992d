/*
 * Periodically reloads a match's stats and reports each result or failure to the caller's
 * dispatcher. On each auto-refresh tick, the stats flow is read with the cache setting, and each
 * emission is sent as new UI content.
 */
package origins.clubapp.shared.viewflow.matchcenter.soccer

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.extensions.autoRefreshFlow
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository

class LoadStats(
    private val useCache: Boolean,
    private val matchId: String,
    private val soccerRepository: SoccerRepository
) : GabaCmd<MatchCenterInput>() {

    /**
     * Returns the launched Job, so cancelling it stops both the ticking and any load in flight.
     */
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<MatchCenterInput>): Job? {
        return scope.launch {
            // Reload the stats on every tick, dropping any load still in progress
            autoRefreshFlow(AUTO_REFRESH_INTERVAL_IN_MILLIS)
                .transformLatest {
                    emitAll(
                        soccerRepository.getStats(matchId).toFlow(useCache)
                            .onEach {
                                dispatcher(MatchCenterInput.Ui.NewContent(it.data))
                            }
                            .catch {
                                dispatcher(MatchCenterInput.Internal.LoadingFailed(it))
                            }
                    )
                }
                .collect()
        }
    }

    companion object {
        /**
         * 30 000 ms means one reload every 30 seconds.
         */
        private const val AUTO_REFRESH_INTERVAL_IN_MILLIS = 30_000L
    }
}

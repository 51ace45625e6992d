/*
 * Keeps the standings of one competition and season fresh and feeds each result back to the
 * feature as inputs. The launched job follows autoRefreshFlow. On each tick, transformLatest
 * cancels any fetch still running and collects the repository's flow merged from cache and API.
 * Every result is sent as NewContent, and a failure is sent as LoadingFailed.
 */
package origins.clubapp.shared.viewflow.matchcenterstandings

import com.galvimex.cache.core.MergeArguments
import com.galvimex.cache.core.toFlow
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
import origins.clubapp.shared.domain.extensions.autoRefreshFlow
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository

class LoadStandings(
    val competitionId: String,
    val seasonId: String,
    val soccerRepository: SoccerRepository
) : GabaCmd<MatchCenterStandingsInput>() {
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<MatchCenterStandingsInput>): Job {
        return scope.launch {
            autoRefreshFlow(AUTO_REFRESH_INTERVAL_IN_MILLIS)
                .transformLatest {
                    // The catch sits on this tick's inner flow, so an error ends only that fetch.
                    // The refresh ticker keeps running, and the next tick tries again.
                    emitAll(
                        soccerRepository.getStandings(competitionId, seasonId).toFlow(MergeArguments.CACHE_AND_API)
                            .onEach { result ->
                                dispatcher(MatchCenterStandingsInput.Ui.NewContent(result.data))
                            }.catch { error ->
                                dispatcher(MatchCenterStandingsInput.Internal.LoadingFailed(error))
                            }
                    )
                }.collect()
        }
    }

    companion object {
        /**
         * This is the interval given to autoRefreshFlow: 30000 ms, that is 30 seconds.
         */
        private const val AUTO_REFRESH_INTERVAL_IN_MILLIS = 30000L
    }
}

/*
 * Command that fetches the team's results through the results interactor. Each emission is
 * dispatched as SchedulerResult, and a failure becomes LoadingFailed under ResultsKey.
 */
package origins.clubapp.shared.viewflow.home.cmds

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.viewflow.home.HomeFeature
import origins.clubapp.shared.viewflow.home.HomeInput
import origins.clubapp.shared.viewflow.home.interactors.HomeResultsInteractor

/**
 * Loads the results calendar of the team.
 */
internal class LoadResults(
    private val useCached: Boolean,
    private val teamId: String,
    private val resultsInteractor: HomeResultsInteractor,
) : GabaCmd<HomeInput>() {

    /**
     * No command key is set, and the team id is not part of the failure key, so failures for
     * different teams all share ResultsKey.
     */
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<HomeInput>): Job = scope.launch {
        resultsInteractor.getResults(teamId)
            .toFlow(useCached)
            .onEach { dispatcher(HomeInput.Internal.SchedulerResult(it.data)) }
            .catch { dispatcher(HomeInput.Internal.LoadingFailed(HomeFeature.LoadingKey.ResultsKey, it)) }
            .collect()
    }
}

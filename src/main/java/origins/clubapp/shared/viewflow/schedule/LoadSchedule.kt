/*
 * Command that fetches the given competitions' matches for the club team and reports back to the
 * schedule feature. execute launches one coroutine in the given scope, turns the repository loader
 * into a flow with useCache, dispatches NewContent with the scroll flag for each emission, and on
 * failure dispatches LoadingFailed carrying the filter.
 */
package origins.clubapp.shared.viewflow.schedule

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.models.config.CompetitionEntity
import origins.clubapp.shared.domain.repositories.soccer.SoccerCompetitionParameter
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.viewflow.season.models.SeasonFilterType

/**
 * Loads the season's fixtures and results of the competitions (the current year, as the
 * repository gives them by default).
 */
internal class LoadSchedule(
    private val useCache: Boolean,
    private val filter: SeasonFilterType,
    private val competitions: List<CompetitionEntity>,
    private val teamId: String,
    private val isNeedMatchScroll: Boolean,
    private val soccerRepository: SoccerRepository,
) : GabaCmd<ScheduleInput>() {

    /**
     * The catch sits after onEach, so it also covers failures raised while dispatching; collect()
     * only drives the flow.
     */
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<ScheduleInput>): Job = scope.launch {
        soccerRepository.getMatches(competitions.map(::SoccerCompetitionParameter), teamId)
            .toFlow(useCache)
            .onEach { dispatcher(ScheduleInput.Ui.NewContent(it.data, isNeedMatchScroll)) }
            .catch { dispatcher(ScheduleInput.Internal.LoadingFailed(filter, it)) }
            .collect()
    }
}

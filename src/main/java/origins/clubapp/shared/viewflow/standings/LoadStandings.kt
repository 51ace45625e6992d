/*
 * Loads the standings for one competition season and reports them back to the standings feature as
 * inputs. It runs as a command: a coroutine pulls standings from the repository as a flow, sends
 * each emitted payload as NewContent, and turns a failure into LoadingFailed.
 */
package origins.clubapp.shared.viewflow.standings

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
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.viewflow.standings.StandingsInput.Internal
import origins.clubapp.shared.viewflow.standings.StandingsInput.Ui.NewContent

internal class LoadStandings(
    private val useCache: Boolean,
    private val selectedCompetition: CompetitionEntity,
    private val soccerRepository: SoccerRepository,
) : GabaCmd<StandingsInput>() {

    /**
     * Collection runs in the caller's scope, so cancelling that scope stops the load. Because
     * catch sits before onEach, it handles only failures from the repository flow, not from the
     * dispatcher calls.
     */
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<StandingsInput>) = scope.launch {
        // The request is keyed by both the competition id and its seasonId. useCache is handed to
        // toFlow unchanged.
        soccerRepository
            .getStandings(selectedCompetition.id, selectedCompetition.seasonId)
            .toFlow(useCache)
            .catch { dispatcher(Internal.LoadingFailed(it)) }
            .onEach { dispatcher(NewContent(it.data)) }
            .collect()
    }
}

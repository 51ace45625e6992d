/*
 * Command that fetches a competition season's table and dispatches the rows of one group as
 * StandingsResult. It picks the group the current team appears in. A failure becomes LoadingFailed
 * under StandingsKey.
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
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.viewflow.home.HomeFeature
import origins.clubapp.shared.viewflow.home.HomeInput

/**
 * Loads the competition's table and gives the rows of the group the team plays in (the first
 * group when it is in none).
 */
internal class LoadStandings(
    private val useCached: Boolean,
    private val currentTeamId: String,
    private val competitionId: String,
    private val seasonId: String,
    private val soccerRepository: SoccerRepository,
) : GabaCmd<HomeInput>() {

    /**
     * Only the total table is read, and each emission of the flow is reduced to a group in the
     * same way.
     */
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<HomeInput>): Job = scope.launch {
        soccerRepository.getStandings(competitionId, seasonId)
            .toFlow(useCached)
            .onEach { result ->
                val groups = result.data.total.groups
                // Groups are checked in order and the first one listing the team id is chosen; if
                // none does, the first group is used. For example, with groups A and B and the
                // team in B, B's rows are sent; with the team in neither, A's rows are sent.
                val group = groups.firstOrNull { group -> group.standings.any { it.team.teamId == currentTeamId } }
                    ?: groups.firstOrNull()
                // With no groups at all, group is null and the result carries null standings
                // rather than an empty list.
                dispatcher(HomeInput.Internal.StandingsResult(group?.standings))
            }
            .catch { dispatcher(HomeInput.Internal.LoadingFailed(HomeFeature.LoadingKey.StandingsKey, it)) }
            .collect()
    }
}

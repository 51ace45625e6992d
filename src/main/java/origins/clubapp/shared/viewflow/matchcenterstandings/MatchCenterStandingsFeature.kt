/*
 * Reduces standings inputs into screen state plus commands. LoadContent starts LoadStandings once
 * a season id is known. Without one, the state waits in EMPTY_LOADING until UpdateSeasonId
 * supplies the id and replays LoadContent. NewContent keeps only the group that holds the
 * configured team. LoadingFailed turns the scene into its error form, and CancelLoading stops the
 * running LoadStandings job. Nothing is queued at start and no events are produced.
 */
package origins.clubapp.shared.viewflow.matchcenterstandings

import com.dornemex.kmm.gaba.base.cmd.cancel
import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.toError
import origins.clubapp.shared.viewflow.base.toLoad

class MatchCenterStandingsFeature(
    private val config: ConfigEntity,
    private val soccerRepository: SoccerRepository
) : Feature<MatchCenterStandingsState, Unit, MatchCenterStandingsInput>() {
    /**
     * Nothing loads until the screen sends LoadContent.
     */
    override fun initialInputs(state: MatchCenterStandingsState): List<MatchCenterStandingsInput> = emptyList()

    override fun produceEvent(state: MatchCenterStandingsState, input: MatchCenterStandingsInput) = null

    override fun reduce(
        state: MatchCenterStandingsState,
        input: MatchCenterStandingsInput
    ): Next2<MatchCenterStandingsState, MatchCenterStandingsInput> = when (input) {
        is MatchCenterStandingsInput.Ui.LoadContent -> if (state.seasonId == null) {
            // Without a season id there is nothing to fetch yet; the loading scene marks the load
            // as asked, and UpdateSeasonId starts it once the match gives the season.
            state.copy(scene = Scene.EMPTY_LOADING).next()
        } else {
            // A null competition id is passed to LoadStandings as an empty string.
            state.copy(scene = state.scene.toLoad())
                .next(
                    LoadStandings(
                        state.competitionId.orEmpty(),
                        state.seasonId,
                        soccerRepository
                    )
                )
        }
        is MatchCenterStandingsInput.Ui.NewContent -> {
            val response = input.data
            val ourTeamId = config.teamId
            // The group of the total stage that contains the configured team
            val ourStandingGroup = response?.total?.groups
                ?.indexOfFirst { group -> group.standings.any { standing -> standing.team.teamId == ourTeamId } }
                ?.let { index -> response.total.groups?.getOrNull(index) }
            // Worked example: with groups [A, B] and the team in B, indexOfFirst gives 1 and
            // getOrNull(1) gives B, so the scene is DATA. If no group holds the team, the index is
            // -1 and getOrNull returns null, so the scene is EMPTY. A null response also gives
            // EMPTY. In that case entity is set to null, which clears any earlier group.
            state.copy(
                scene = if (ourStandingGroup == null) Scene.EMPTY else Scene.DATA,
                entity = ourStandingGroup
            ).next()
        }
        is MatchCenterStandingsInput.Internal.LoadingFailed -> state.copy(scene = state.scene.toError()).next()
        is MatchCenterStandingsInput.Internal.UpdateSeasonId -> state.copy(
            seasonId = input.seasonId,
            competitionId = input.competitionId
        ).let { if (it.scene == Scene.EMPTY_LOADING && it.seasonId != null) reduce(it, MatchCenterStandingsInput.Ui.LoadContent) else it.next() }
        // Cancelling by class stops the whole refresh job, so no further automatic reloads happen.
        MatchCenterStandingsInput.Ui.CancelLoading -> state.next(LoadStandings::class.cancel())
    }

    companion object {
        fun initialState(matchId: String, teamId: String) =
            MatchCenterStandingsState(scene = Scene.INITIAL, matchId = matchId, teamId = teamId)
    }
}

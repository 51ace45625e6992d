/*
 * A store feature for the matches of the match centre match's round. LoadContent marks a load as
 * wanted and starts LoadLatestMatches once competition and season are known. An UpdateSeasonData
 * arriving after the request starts it then. NewContent replaces the data and sets DATA or EMPTY.
 * LoadingFailed moves the scene to its error form. CancelLoading clears the request and cancels
 * the running command. The UI state sends refresh and cancel back into the store as inputs.
 */
package origins.clubapp.shared.viewflow.latest_matches

import com.dornemex.kmm.gaba.base.cmd.cancel
import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.base.toError
import origins.clubapp.shared.viewflow.base.toLoad
import origins.clubapp.shared.viewflow.schedule.models.MatchUI

/**
 * isLoadRequested remembers a LoadContent that may not have been able to start. Competition,
 * season, week and stage stay null until UpdateSeasonData.
 */
data class LatestMatchesState(
    val scene: Scene,
    val matchId: String,
    val teamId: String,
    val competitionId: String? = null,
    val seasonId: String? = null,
    val week: String? = null,
    val stage: String? = null,
    val isLoadRequested: Boolean = false,
    val data: List<ScheduleMatchEntity> = emptyList(),
)

/**
 * Ui inputs come from the screen or carry new data; Internal ones report failures and the round
 * coordinates.
 */
sealed class LatestMatchesInput {
    sealed class Ui : LatestMatchesInput() {
        object LoadContent : Ui()
        object CancelLoading : Ui()
        data class NewContent(val data: List<ScheduleMatchEntity>) : Ui()
    }

    sealed class Internal : LatestMatchesInput() {
        data class LoadingFailed(val t: Throwable) : Internal()
        /**
         * Round coordinates. Any of them may be null; a load still needs competition and season.
         */
        data class UpdateSeasonData(
            val competitionId: String?,
            val seasonId: String?,
            val week: String?,
            val stage: String?,
        ) : Internal()
    }
}

/**
 * Besides the data to show, it holds the consumer its two methods send inputs to.
 */
data class LatestMatchesUiState(
    val scene: Scene,
    val title: LabelClubApp,
    val matches: List<MatchUI>,
    private val inputConsumer: InputConsumer<LatestMatchesInput>,
) {
    /**
     * Both calls only send an input; the state changes happen in reduce.
     */
    fun refresh() = inputConsumer.proceed(LatestMatchesInput.Ui.LoadContent)

    fun cancelLoading() = inputConsumer.proceed(LatestMatchesInput.Ui.CancelLoading)
}

/**
 * The other matches of the same round (competition, season, week and stage of the match centre's
 * match), reloaded every 30 seconds while shown. A load asked before the match is known starts
 * once its round is.
 */
class LatestMatchesFeature(
    private val soccerRepository: SoccerRepository,
) : Feature<LatestMatchesState, Unit, LatestMatchesInput>() {

    /**
     * Nothing loads on start; the first load waits for LoadContent.
     */
    override fun initialInputs(state: LatestMatchesState): List<LatestMatchesInput> = emptyList()

    override fun reduce(state: LatestMatchesState, input: LatestMatchesInput): Next2<LatestMatchesState, LatestMatchesInput> =
        when (input) {
            // The flag is set before load, so if the round is still unknown, a later
            // UpdateSeasonData can start the load.
            LatestMatchesInput.Ui.LoadContent -> load(state.copy(isLoadRequested = true))
            // Cancelling by command class stops a running LoadLatestMatches. Clearing the flag
            // keeps a later UpdateSeasonData from starting another.
            LatestMatchesInput.Ui.CancelLoading -> next(state.copy(isLoadRequested = false), LoadLatestMatches::class.cancel())
            is LatestMatchesInput.Ui.NewContent -> next(state.copy(scene = if (input.data.isEmpty()) Scene.EMPTY else Scene.DATA, data = input.data))
            is LatestMatchesInput.Internal.LoadingFailed -> next(state.copy(scene = state.scene.toError()))
            is LatestMatchesInput.Internal.UpdateSeasonData -> state.copy(
                competitionId = input.competitionId,
                seasonId = input.seasonId,
                week = input.week,
                stage = input.stage,
            ).let { if (it.isLoadRequested) load(it) else next(it) }
        }

    /**
     * Without both competition and season, nothing starts and the state is returned unchanged,
     * request flag included.
     */
    private fun load(state: LatestMatchesState): Next2<LatestMatchesState, LatestMatchesInput> {
        val competitionId = state.competitionId
        val seasonId = state.seasonId
        if (competitionId == null || seasonId == null) return next(state)
        // useCache is true only while the scene has no content. Week and stage are passed on even
        // when null.
        return next(
            state.copy(scene = state.scene.toLoad()),
            LoadLatestMatches(
                useCache = !state.scene.hasContent,
                competitionId = competitionId,
                seasonId = seasonId,
                matchId = state.matchId,
                week = state.week,
                stage = state.stage,
                teamId = state.teamId,
                soccerRepository = soccerRepository,
            )
        )
    }

    /**
     * The feature produces no events.
     */
    override fun produceEvent(state: LatestMatchesState, input: LatestMatchesInput): Unit? = null

    companion object {
        /**
         * Starts at INITIAL with no round known. The match and team ids are never changed by
         * reduce.
         */
        fun initialState(matchId: String, teamId: String) = LatestMatchesState(scene = Scene.INITIAL, matchId = matchId, teamId = teamId)
    }
}

/*
 * Reduces line-up inputs into LineUpsState. LoadContent either empties the scene of a future match
 * or starts LoadLineUps, whose results come back as NewContent or LoadingFailed, and SelectTeam
 * records the tab and tracks it. The feature emits no output events and starts no load on its own,
 * so nothing is fetched until the UI calls refresh.
 */
package origins.clubapp.shared.viewflow.lineups

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.toError
import origins.clubapp.shared.viewflow.base.toLoad
import origins.clubapp.shared.viewflow.lineups.mappers.LineUpsAnalyticsMapper

/**
 * Both teams' line-ups of a match; a match still to come has none.
 */
class LineUpsFeature(
    private val soccerRepository: SoccerRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: LineUpsAnalyticsMapper,
) : Feature<LineUpsState, Unit, LineUpsInput>() {

    override fun initialInputs(state: LineUpsState): List<LineUpsInput> = emptyList()

    override fun reduce(state: LineUpsState, input: LineUpsInput): Next2<LineUpsState, LineUpsInput> = when (input) {
        // A future match never reaches the repository; its scene goes straight to EMPTY.
        LineUpsInput.LoadContent -> if (state.isFutureMatch) {
            next(state.copy(scene = Scene.EMPTY))
        } else {
            // The cache flag is the negation of scene.hasContent, so it is true only while the
            // scene has no content.
            next(state.copy(scene = state.scene.toLoad()), LoadLineUps(!state.scene.hasContent, state.matchId, soccerRepository))
        }
        is LineUpsInput.NewContent -> {
            // The == true turns every null along the chain into false, so a missing entity,
            // missing lineUps or two empty pitches all give EMPTY; one non-empty pitch is enough
            // for DATA.
            val hasPlayers = input.data?.lineUps?.let { it.homeTeam.pitch.isNotEmpty() || it.awayTeam.pitch.isNotEmpty() } == true
            // The data is kept even when the scene is EMPTY.
            next(state.copy(scene = if (hasPlayers) Scene.DATA else Scene.EMPTY, data = input.data))
        }
        is LineUpsInput.LoadingFailed -> next(state.copy(scene = state.scene.toError()))
        is LineUpsInput.SelectTeam -> {
            // The event is built from the state before the switch, and the mapper yields null
            // while no data is loaded.
            analyticsManager.trackEvent(analyticsMapper.mapFrom(input, state))
            next(state.copy(selectedTeam = input.team))
        }
    }

    override fun produceEvent(state: LineUpsState, input: LineUpsInput): Unit? = null

    companion object {
        fun initialState(matchId: String, stringResProvider: StringResourceProvider, isFutureMatch: Boolean) = LineUpsState(
            scene = Scene.INITIAL,
            matchId = matchId,
            isFutureMatch = isFutureMatch,
            defaultNoDataErrorMsg = stringResProvider.getMatchcenterLineupsDefaultMessage(),
        )
    }
}

/**
 * Fetches one match's line-ups and dispatches each emitted value; the catch sits after onEach, so
 * a failure in the fetch or in dispatching ends the flow with a single LoadingFailed.
 */
internal class LoadLineUps(
    private val useCache: Boolean,
    private val matchId: String,
    private val soccerRepository: SoccerRepository,
) : GabaCmd<LineUpsInput>() {
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<LineUpsInput>): Job = scope.launch {
        soccerRepository.getLineUps(matchId).toFlow(useCache)
            .onEach { dispatcher(LineUpsInput.NewContent(it.data)) }
            .catch { dispatcher(LineUpsInput.LoadingFailed(it)) }
            .collect()
    }
}

/*
 * Shows a match's live commentary. CommentaryFeature reduces screen inputs into scene changes and
 * starts LoadCommentary. LoadCommentary reloads the commentary on a 30-second timer and dispatches
 * NewContent or LoadingFailed back into the feature. CommentaryUiState gives the screen refresh
 * and cancelLoad. The state keeps the last list, so each new list can be compared with it to set
 * scrollToTop.
 */
package origins.clubapp.shared.viewflow.commentary

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import com.dornemex.kmm.gaba.base.cmd.cancel
import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.StringKMM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.data.soccer.commentary.CommentaryEntity
import origins.clubapp.shared.domain.extensions.autoRefreshFlow
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.toError
import origins.clubapp.shared.viewflow.base.toLoad
import origins.clubapp.shared.viewflow.commentary.models.CommentaryUI

/**
 * isFutureMatch stops any load from starting; data holds the last received list, newest first.
 */
data class CommentaryState(
    val scene: Scene,
    val matchId: String,
    val isFutureMatch: Boolean,
    val defaultNoDataErrorMsg: StringKMM,
    val data: List<CommentaryEntity> = emptyList(),
    val scrollToTop: Boolean = false,
)

/**
 * LoadContent starts the timed loading and CancelLoading stops it; NewContent and LoadingFailed
 * come from LoadCommentary.
 */
sealed class CommentaryInput {
    object LoadContent : CommentaryInput()
    object CancelLoading : CommentaryInput()
    data class NewContent(val data: List<CommentaryEntity>) : CommentaryInput()
    data class LoadingFailed(val t: Throwable) : CommentaryInput()
}

/**
 * scrollToTop is set when newer lines came in above the ones already shown.
 */
data class CommentaryUiState(
    val scene: Scene,
    val data: List<CommentaryUI>,
    val scrollToTop: Boolean,
    val defaultNoDataErrorMsg: StringKMM,
    private val inputConsumer: InputConsumer<CommentaryInput>,
) {
    fun refresh() = inputConsumer.proceed(CommentaryInput.LoadContent)

    fun cancelLoad() = inputConsumer.proceed(CommentaryInput.CancelLoading)
}

/**
 * The live commentary of a match, newest first, reloaded every 30 seconds while shown. A match
 * still to come has none.
 */
class CommentaryFeature(
    private val soccerRepository: SoccerRepository,
) : Feature<CommentaryState, Unit, CommentaryInput>() {

    /**
     * Nothing loads until the screen sends LoadContent through refresh.
     */
    override fun initialInputs(state: CommentaryState): List<CommentaryInput> = emptyList()

    /**
     * For NewContent, scrollToTop is true only when lines were already shown and the first event
     * id changed. Shown [e3, e2] followed by [e4, e3, e2] gives true; a first load, or the same
     * first id, gives false. An empty new list after shown lines also gives true, since its null
     * id differs from the shown one.
     */
    override fun reduce(state: CommentaryState, input: CommentaryInput): Next2<CommentaryState, CommentaryInput> = when (input) {
        CommentaryInput.LoadContent -> if (state.isFutureMatch) {
            // A future match goes straight to EMPTY and starts no command.
            next(state.copy(scene = Scene.EMPTY))
        } else {
            // The cache is used only while no content is shown. The scene becomes REFRESHING with
            // content, or EMPTY_LOADING without.
            next(state.copy(scene = state.scene.toLoad()), LoadCommentary(!state.scene.hasContent, state.matchId, soccerRepository))
        }
        // Cancels the running LoadCommentary by its class, which stops the timer. The state is
        // unchanged, so the scene stays as it was, for example REFRESHING.
        CommentaryInput.CancelLoading -> next(state, LoadCommentary::class.cancel())
        is CommentaryInput.NewContent -> next(
            state.copy(
                scene = if (input.data.isEmpty()) Scene.EMPTY else Scene.DATA,
                data = input.data,
                scrollToTop = state.data.isNotEmpty() && input.data.firstOrNull()?.event?.id != state.data.first().event.id,
            )
        )
        is CommentaryInput.LoadingFailed -> next(state.copy(scene = state.scene.toError()))
    }

    /**
     * The feature emits no events.
     */
    override fun produceEvent(state: CommentaryState, input: CommentaryInput): Unit? = null

    companion object {
        /**
         * The scene starts at INITIAL, and the no-data message is read from the string resources
         * once, when the state is built.
         */
        fun initialState(matchId: String, isFutureMatch: Boolean, stringResProvider: StringResourceProvider) = CommentaryState(
            scene = Scene.INITIAL,
            matchId = matchId,
            isFutureMatch = isFutureMatch,
            defaultNoDataErrorMsg = stringResProvider.getMatchcenterLiveActionDefaultMessage(),
        )
    }
}

/**
 * The same useCache applies to every timer tick, not only to the first.
 */
internal class LoadCommentary(
    private val useCache: Boolean,
    private val matchId: String,
    private val soccerRepository: SoccerRepository,
) : GabaCmd<CommentaryInput>() {
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<CommentaryInput>): Job = scope.launch {
        // Each emission of autoRefreshFlow starts a new request; flatMapLatest cancels the
        // previous request if it is still running.
        autoRefreshFlow(AUTO_REFRESH_INTERVAL_IN_MILLIS).flatMapLatest {
            // Errors are caught inside the inner flow. They dispatch LoadingFailed without ending
            // the outer flow, so the next tick tries again.
            soccerRepository.getCommentary(matchId).toFlow(useCache)
                .onEach { dispatcher(CommentaryInput.NewContent(it.data)) }
                .catch { dispatcher(CommentaryInput.LoadingFailed(it)) }
        }.collect()
    }

    private companion object {
        const val AUTO_REFRESH_INTERVAL_IN_MILLIS = 30_000L
    }
}

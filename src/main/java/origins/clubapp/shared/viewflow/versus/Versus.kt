/*
 * The head-to-head tab of a match. VersusFeature's reduce turns LoadContent into a LoadVersus
 * command, and the results of that command's flow come back as NewContent or LoadingFailed.
 * Nothing loads on its own, because initialInputs is empty: LoadContent must come from the screen,
 * for example through refresh.
 */
package origins.clubapp.shared.viewflow.versus

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import com.dornemex.kmm.gaba.base.store.InputConsumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.models.soccer.MatchVersusEntity
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.toError
import origins.clubapp.shared.viewflow.base.toLoad
import origins.clubapp.shared.viewflow.versus.models.VersusItemUi

/**
 * matchId is fixed by initialState and is sent with every load.
 */
data class VersusState(
    val scene: Scene,
    val matchId: String,
    val data: MatchVersusEntity? = null,
)

sealed class VersusInput {
    object LoadContent : VersusInput()
    data class NewContent(val data: MatchVersusEntity?) : VersusInput()
    data class LoadingFailed(val t: Throwable) : VersusInput()
}

/**
 * items: the record card, then the title and the earlier meetings.
 */
data class VersusUiState(
    val scene: Scene,
    val items: List<VersusItemUi>,
    private val inputConsumer: InputConsumer<VersusInput>,
) {
    fun refresh() = inputConsumer.proceed(VersusInput.LoadContent)
}

/**
 * The head-to-head record of the two teams of a match and their earlier meetings.
 */
class VersusFeature(
    private val soccerRepository: SoccerRepository,
    private val config: ConfigEntity,
) : Feature<VersusState, Unit, VersusInput>() {

    override fun initialInputs(state: VersusState): List<VersusInput> = emptyList()

    override fun reduce(state: VersusState, input: VersusInput): Next2<VersusState, VersusInput> = when (input) {
        VersusInput.LoadContent -> next(
            state.copy(scene = state.scene.toLoad()),
            LoadVersus(!state.scene.hasContent, state.matchId, config.teamId, soccerRepository)
        )
        is VersusInput.NewContent -> next(state.copy(scene = if (input.data == null) Scene.EMPTY else Scene.DATA, data = input.data))
        is VersusInput.LoadingFailed -> next(state.copy(scene = state.scene.toError()))
    }

    /**
     * The versus tab emits no events.
     */
    override fun produceEvent(state: VersusState, input: VersusInput): Unit? = null

    companion object {
        fun initialState(matchId: String) = VersusState(scene = Scene.INITIAL, matchId = matchId)
    }
}

internal class LoadVersus(
    private val useCache: Boolean,
    private val matchId: String,
    private val teamId: String,
    private val soccerRepository: SoccerRepository,
) : GabaCmd<VersusInput>() {
    /**
     * Every item the flow emits is dispatched as NewContent. An exception stops the collection and
     * is dispatched once as LoadingFailed.
     */
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<VersusInput>): Job = scope.launch {
        soccerRepository.getVersus(matchId, teamId).toFlow(useCache)
            .onEach { dispatcher(VersusInput.NewContent(it.data)) }
            .catch { dispatcher(VersusInput.LoadingFailed(it)) }
            .collect()
    }
}

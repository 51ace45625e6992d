/*
 * Loads the squad from the CMS and keeps the role filter. Nothing loads until LoadContent arrives
 * from refresh, since initialInputs is empty. LoadContent starts LoadPlayers, whose emissions
 * return as NewContent or LoadingFailed. A filter change only updates selectedFilter, and the view
 * list is filtered later by the UI state mapper. Every Ui.Action goes to the analytics mapper
 * first.
 */
package origins.clubapp.shared.viewflow.players_list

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
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.models.config.PlayerRoleEntity
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.toError
import origins.clubapp.shared.viewflow.base.toLoad
import origins.clubapp.shared.viewflow.players_list.PlayersListInput.Internal
import origins.clubapp.shared.viewflow.players_list.PlayersListInput.Ui
import origins.clubapp.shared.viewflow.players_list.mapper.PlayersListAnalyticsMapper
import origins.clubapp.shared.viewflow.players_list.models.PlayerFilterType

/**
 * The club's squad from the CMS, filtered by role.
 */
class PlayersListFeature(
    private val kentikoRepository: KenticoContentRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: PlayersListAnalyticsMapper,
) : Feature<PlayersListState, PlayersListOutputEvent, PlayersListInput>() {

    override fun initialInputs(state: PlayersListState): List<PlayersListInput> = emptyList()

    override fun reduce(state: PlayersListState, input: PlayersListInput): Next2<PlayersListState, PlayersListInput> {
        if (input is Ui.Action) analyticsManager.trackEvent(analyticsMapper.mapFrom(input, state))
        return when (input) {
            // The cache flag passed to LoadPlayers is true only while scene.hasContent is false. A
            // first load may therefore use the cache, while a refresh with data shown passes
            // false.
            Ui.LoadContent -> next(
                state.copy(scene = state.scene.toLoad()),
                LoadPlayers(!state.scene.hasContent, kentikoRepository)
            )
            is Ui.NewContent -> next(state.copy(scene = if (input.players.isEmpty()) Scene.EMPTY else Scene.DATA, players = input.players))
            is Ui.Action.SelectFilter -> next(state.copy(selectedFilter = input.filter))
            is Internal.LoadingFailed -> next(state.copy(scene = state.scene.toError()))
            else -> next(state)
        }
    }

    override fun produceEvent(state: PlayersListState, input: PlayersListInput): PlayersListOutputEvent? = when (input) {
        is Ui.Action.PlayerClick -> state.players.firstOrNull { it.id == input.playerId }
            ?.let { PlayersListOutputEvent.OpenPlayerDetails(it) }
        Ui.Action.OpenFilter -> PlayersListOutputEvent.OpenPlayerFilter
        Ui.HideFilter -> PlayersListOutputEvent.HideFilter
        Ui.ScrollToTop -> PlayersListOutputEvent.ScrollToTop
        else -> null
    }

    companion object {
        fun initialState(playerRoles: List<PlayerRoleEntity>) = PlayersListState(
            scene = Scene.INITIAL,
            filter = listOf(PlayerFilterType.All) + playerRoles.map { PlayerFilterType.Role(it) },
            selectedFilter = PlayerFilterType.All,
        )
    }
}

internal class LoadPlayers(
    private val useCache: Boolean,
    private val kentikoRepository: KenticoContentRepository,
) : GabaCmd<PlayersListInput>() {
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<PlayersListInput>): Job = scope.launch {
        kentikoRepository.getPlayers()
            .toFlow(useCache)
            .onEach { dispatcher(Ui.NewContent(it.data)) }
            .catch { dispatcher(Internal.LoadingFailed(it)) }
            .collect()
    }
}

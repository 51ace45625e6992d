package origins.clubapp.shared.viewflow.player_details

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
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.models.soccer.KentikoPlayerEntity
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.soccer.SoccerCompetitionParameter
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.domain.utils.JwtManager
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.toError
import origins.clubapp.shared.viewflow.player_details.PlayerDetailsInput.Internal
import origins.clubapp.shared.viewflow.player_details.PlayerDetailsInput.Ui
import origins.clubapp.shared.viewflow.player_details.mappers.PlayerDetailsAnalyticsMapper

/**
 * One player: the CMS entry (given, or found by id among the squad) and the season statistics
 * of the active competitions.
 */
class PlayerDetailsFeature(
    private val config: ConfigEntity,
    private val soccerRepository: SoccerRepository,
    private val kentikoRepository: KenticoContentRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: PlayerDetailsAnalyticsMapper,
    private val preferenceRepository: PreferenceRepository,
    private val jwtManager: JwtManager,
) : Feature<PlayerDetailsState, PlayerDetailsOutputEvent, PlayerDetailsInput>() {

    override fun initialInputs(state: PlayerDetailsState): List<PlayerDetailsInput> = listOf(Ui.LoadContent)

    override fun reduce(state: PlayerDetailsState, input: PlayerDetailsInput): Next2<PlayerDetailsState, PlayerDetailsInput> {
        if (input is Ui.Action) analyticsManager.trackEvent(analyticsMapper.mapFrom(input, state))
        return when (input) {
            Ui.LoadContent -> {
                val playerId = state.player?.id ?: state.playerId
                val loadStats = playerId?.let { LoadPlayerStats(it, config, soccerRepository) }
                val scene = if (state.player == null) Scene.EMPTY_LOADING else Scene.DATA
                if (state.player == null && playerId != null) {
                    next(state.copy(scene = scene), LoadPlayer(playerId, kentikoRepository), loadStats!!)
                } else {
                    next(state.copy(scene = if (playerId == null) Scene.EMPTY else scene), listOfNotNull(loadStats))
                }
            }
            is Internal.PlayerLoaded -> next(state.copy(scene = if (input.player == null) Scene.EMPTY else Scene.DATA, player = input.player))
            is Internal.StatsLoaded -> next(state.copy(stats = input.stats))
            is Internal.LoadingFailed -> next(state.copy(scene = state.scene.toError()))
            is Ui.Action.TabSelect -> next(state.copy(selectedTab = input.tab))
            Ui.Action.BuyJersey, Ui.Action.OpenInstagram -> next(state)
        }
    }

    override fun produceEvent(state: PlayerDetailsState, input: PlayerDetailsInput): PlayerDetailsOutputEvent? = when (input) {
        Ui.Action.BuyJersey -> state.player?.fanShopUrl?.takeIf { it.isNotEmpty() }?.let { PlayerDetailsOutputEvent.OpenUrl(it) }
        Ui.Action.OpenInstagram -> state.player?.instagramUrl?.takeIf { it.isNotEmpty() }?.let { PlayerDetailsOutputEvent.OpenUrl(it) }
        else -> null
    }

    companion object {
        fun initialState(player: KentikoPlayerEntity?, playerId: String?) = PlayerDetailsState(
            scene = Scene.INITIAL,
            playerId = playerId ?: player?.id,
            player = player,
        )
    }
}

internal class LoadPlayer(
    private val playerId: String,
    private val kentikoRepository: KenticoContentRepository,
) : GabaCmd<PlayerDetailsInput>() {
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<PlayerDetailsInput>): Job = scope.launch {
        kentikoRepository.getPlayers().toFlow(true)
            .onEach { result -> dispatcher(Internal.PlayerLoaded(result.data.firstOrNull { it.id == playerId })) }
            .catch { dispatcher(Internal.LoadingFailed(it)) }
            .collect()
    }
}

internal class LoadPlayerStats(
    private val playerId: String,
    private val config: ConfigEntity,
    private val soccerRepository: SoccerRepository,
) : GabaCmd<PlayerDetailsInput>() {
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<PlayerDetailsInput>): Job = scope.launch {
        val competitions = config.menCompetitions.filter { it.isActive }.map(::SoccerCompetitionParameter)
        soccerRepository.getPlayers(competitions, config.teamId).toFlow(true)
            .onEach { result -> dispatcher(Internal.StatsLoaded(result.data.firstOrNull { it.playerId == playerId })) }
            .catch { }
            .collect()
    }
}

/*
 * Maps player details state for analytics and for the view. The analytics mapper picks one event
 * per Ui.Action, each built from the state as it was before that action was reduced. The state
 * mapper builds PlayerDetailsUiState and hands in the consumer, so the view's calls reach the
 * feature.
 */
package origins.clubapp.shared.viewflow.player_details.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.player_details.PlayerDetailsInput
import origins.clubapp.shared.viewflow.player_details.PlayerDetailsState
import origins.clubapp.shared.viewflow.player_details.PlayerDetailsUiState
import origins.clubapp.shared.viewflow.player_details.models.PlayerDetailsTab
import origins.clubapp.shared.viewflow.players_list.mapper.PlayerUiMapper

class PlayerDetailsAnalyticsMapper {
    fun mapFrom(input: PlayerDetailsInput.Ui.Action, state: PlayerDetailsState): AnalyticsEvent = when (input) {
        is PlayerDetailsInput.Ui.Action.TabSelect -> AnalyticsEvent.Season.PlayerTabSelect(input.tab, state)
        PlayerDetailsInput.Ui.Action.BuyJersey -> AnalyticsEvent.Season.PlayerBuyJersey(state)
        PlayerDetailsInput.Ui.Action.OpenInstagram -> AnalyticsEvent.Season.PlayerOpenInstagram(state)
    }
}

class PlayerDetailsStateMapper(
    private val playerUiMapper: PlayerUiMapper,
) {
    fun mapFrom(consumer: InputConsumer<PlayerDetailsInput>, state: PlayerDetailsState) = PlayerDetailsUiState(
        scene = state.scene,
        data = state.player?.let { playerUiMapper.mapPlayerDetails(state.stats, it) },
        tabs = PlayerDetailsTab.entries,
        selectedTab = state.selectedTab,
        inputConsumer = consumer,
    )
}

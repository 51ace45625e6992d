/*
 * Maps squad list state for analytics and for the view. The analytics mapper yields no event for
 * any action. The UI state mapper filters players by the selected filter and marks the selected
 * entry in the filter list. It also builds the selected-filter header from that same entry, with
 * its own text style.
 */
package origins.clubapp.shared.viewflow.players_list.mapper

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.players_list.PlayersListInput
import origins.clubapp.shared.viewflow.players_list.PlayersListState
import origins.clubapp.shared.viewflow.players_list.PlayersListUiState
import origins.clubapp.shared.viewflow.players_list.models.PlayerFilterType

/**
 * No squad list action has an analytics event of its own.
 */
class PlayersListAnalyticsMapper {
    fun mapFrom(input: PlayersListInput.Ui.Action, state: PlayersListState): AnalyticsEvent? = null
}

class PlayersListUiStateMapper(
    private val mapper: PlayerUiMapper,
) {
    fun mapFrom(consumer: InputConsumer<PlayersListInput>, state: PlayersListState) = PlayersListUiState(
        scene = state.scene,
        items = state.players
            .filter { player ->
                when (val filter = state.selectedFilter) {
                    PlayerFilterType.All -> true
                    is PlayerFilterType.Role -> player.playerRole?.type == filter.player.type
                }
            }
            .map(mapper::mapPlayer),
        filter = state.filter.map { mapper.mapFilter(it, state.selectedFilter) },
        selectedFilter = mapper.mapFilter(state.selectedFilter, state.selectedFilter).let {
            // Keeps the filter's title text but swaps in the header style from
            // getFilterTitleStyle.
            it.copy(title = LabelClubApp(it.title.text, mapper.getFilterTitleStyle()))
        },
        inputConsumer = consumer,
    )
}

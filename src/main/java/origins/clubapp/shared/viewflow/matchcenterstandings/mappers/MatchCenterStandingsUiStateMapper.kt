/*
 * Turns the standings state into the UI state the screen binds to. The scene passes through
 * unchanged, the held group is mapped by StandingsUiMapper, and the generic no-data text is
 * attached for when there is nothing to show.
 */
package origins.clubapp.shared.viewflow.matchcenterstandings.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.viewflow.matchcenterstandings.MatchCenterStandingsInput
import origins.clubapp.shared.viewflow.matchcenterstandings.MatchCenterStandingsState
import origins.clubapp.shared.viewflow.matchcenterstandings.MatchCenterStandingsUiState
import origins.clubapp.shared.viewflow.standings.mappers.StandingsUiMapper

class MatchCenterStandingsUiStateMapper(
    private val standingsMapper: StandingsUiMapper,
    private val stringResProvider: StringResourceProvider,
) {
    /**
     * data stays null while no group is held. Otherwise the group is mapped with null as
     * mapGroup's second argument and the group's own name as its third.
     */
    fun mapFrom(consumer: InputConsumer<MatchCenterStandingsInput>, state: MatchCenterStandingsState) = MatchCenterStandingsUiState(
        scene = state.scene,
        data = state.entity?.let { standingsMapper.mapGroup(it, null, it.name) },
        defaultNoDataErrorMsg = stringResProvider.getCommonNoData(),
        inputConsumer = consumer,
    )
}

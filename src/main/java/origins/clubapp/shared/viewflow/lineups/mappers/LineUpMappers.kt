/*
 * Maps line-up state into the screen's UI state and a team tab switch into an analytics event.
 * Both pick the home or away side from LineUpTeam and give null or empty values while no data is
 * loaded.
 */
package origins.clubapp.shared.viewflow.lineups.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.lineups.LineUpUIMapper
import origins.clubapp.shared.viewflow.lineups.LineUpUiState
import origins.clubapp.shared.viewflow.lineups.LineUpsInput
import origins.clubapp.shared.viewflow.lineups.LineUpsState
import origins.clubapp.shared.viewflow.lineups.models.LineUpTeam
import origins.clubapp.shared.viewflow.lineups.models.LineUpTeamUi

class LineUpsAnalyticsMapper {
    /**
     * Null while no data is loaded; otherwise the event carries the chosen team's name and the
     * whole state.
     */
    fun mapFrom(input: LineUpsInput.SelectTeam, state: LineUpsState): AnalyticsEvent? = state.data?.let { data ->
        AnalyticsEvent.Season.MatchCenterLineupsTabSelect(
            if (input.team == LineUpTeam.HOME) data.homeTeamName else data.awayTeamName,
            state
        )
    }
}

class LineUpUiStateMapper(
    private val lineUpUIMapper: LineUpUIMapper,
) {
    fun mapFrom(consumer: InputConsumer<LineUpsInput>, state: LineUpsState): LineUpUiState {
        val data = state.data
        val isHome = state.selectedTeam == LineUpTeam.HOME
        // Null when the data or its lineUps is missing; every team-derived field below then falls
        // back to empty or hidden.
        val team = data?.lineUps?.let { if (isHome) it.homeTeam else it.awayTeam }
        return LineUpUiState(
            scene = state.scene,
            defaultNoDataErrorMsg = state.defaultNoDataErrorMsg,
            teams = data?.let {
                // Both tabs appear once data exists, with exactly one of them selected.
                listOf(
                    LineUpTeamUi(LineUpTeam.HOME, LabelClubApp(it.homeTeamName), isHome),
                    LineUpTeamUi(LineUpTeam.AWAY, LabelClubApp(it.awayTeamName), !isHome),
                )
            }.orEmpty(),
            fieldPlayers = team?.let {
                // The field players are mapped with the selected team's own substitutes list.
                lineUpUIMapper.mapField(it, if (isHome) data.homeSubstitutes else data.awaySubstitutes)
            }.orEmpty(),
            formation = team?.let(lineUpUIMapper::mapFormation) ?: LabelClubApp(null as String?, isVisible = false),
            coach = team?.let(lineUpUIMapper::mapCoach) ?: LabelClubApp(null as String?, isVisible = false),
            substitutes = team?.bench?.map(lineUpUIMapper::mapSubstitute).orEmpty(),
            inputConsumer = consumer,
        )
    }
}

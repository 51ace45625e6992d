package origins.clubapp.standings

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.shared.viewflow.base.viewmodel.LifecycleViewModel
import origins.clubapp.shared.viewflow.season.models.SeasonFilterUi
import origins.clubapp.shared.viewflow.standings.StandingsOutputEvent
import origins.clubapp.shared.viewflow.standings.StandingsUiState
import origins.clubapp.shared.viewflow.standings.models.StandingsUI

/**
 * Shared by the standings screen, its table pages and its filter dialog (all through the season
 * screen's view model store). The table loads on the first start.
 */
class StandingsViewModel(
    store: Store<StandingsUiState, StandingsOutputEvent>,
) : Gaba3UiStateViewModel<StandingsUiState, StandingsUiState, StandingsOutputEvent>(store), LifecycleViewModel {

    override fun mapUi(state: StandingsUiState): StandingsUiState = state

    override fun onStart() {
        if (store.state.value.scene.isInitial) refresh()
    }

    fun refresh() = store.state.value.refresh()

    fun openFilter() = store.state.value.openFilter()

    fun hideFilter() = store.state.value.hideFilter()

    fun onFilterClick(filter: SeasonFilterUi) = store.state.value.onFilterClick(filter)

    fun selectStandings(standings: StandingsUI) = store.state.value.selectStandings(standings)
}

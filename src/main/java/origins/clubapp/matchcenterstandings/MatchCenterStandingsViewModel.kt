/*
 * Passes the standings store's state to the view unchanged and ties loading to the lifecycle: a
 * resume starts a refresh through the current state, and a pause cancels loading.
 */
package origins.clubapp.matchcenterstandings

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.shared.viewflow.base.viewmodel.LifecycleViewModel
import origins.clubapp.shared.viewflow.matchcenterstandings.MatchCenterStandingsUiState

/**
 * The club's group of the match's competition, reloaded every 30 seconds while the tab is resumed.
 */
class MatchCenterStandingsViewModel(
    store: Store<MatchCenterStandingsUiState, Unit>,
) : Gaba3UiStateViewModel<MatchCenterStandingsUiState, MatchCenterStandingsUiState, Unit>(store), LifecycleViewModel {

    override fun mapUi(state: MatchCenterStandingsUiState): MatchCenterStandingsUiState = state

    override fun onResume() = store.state.value.refresh()

    /**
     * Cancelling on pause stops loading while the tab is paused; the next resume loads again.
     */
    override fun onPause() = store.state.value.cancelLoading()
}

/*
 * Passes the line-up store's state to the view unchanged and forwards the screen's actions to
 * functions carried by the store's current state value.
 */
package origins.clubapp.lineups

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.shared.viewflow.base.viewmodel.LifecycleViewModel
import origins.clubapp.shared.viewflow.lineups.LineUpUiState
import origins.clubapp.shared.viewflow.lineups.models.LineUpTeam

/**
 * The line-ups tab; they load when the tab first starts.
 */
class LineUpsViewModel(
    store: Store<LineUpUiState, Unit>,
) : Gaba3UiStateViewModel<LineUpUiState, LineUpUiState, Unit>(store), LifecycleViewModel {

    override fun mapUi(state: LineUpUiState): LineUpUiState = state

    override fun onStart() {
        // Only an initial scene triggers a load; on any later start the scene is left as it is.
        if (store.state.value.scene.isInitial) refresh()
    }

    fun refresh() = store.state.value.refresh()

    fun selectTeam(team: LineUpTeam) = store.state.value.selectTeam(team)
}

/*
 * Exposes the season store's state to the view unchanged and forwards tab selection to that state.
 */
package origins.clubapp.season

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.shared.viewflow.season.SeasonOutputEvent
import origins.clubapp.shared.viewflow.season.SeasonUiState
import origins.clubapp.shared.viewflow.season.models.SeasonTabType

class SeasonViewModel(
    store: Store<SeasonUiState, SeasonOutputEvent>,
) : Gaba3UiStateViewModel<SeasonUiState, SeasonUiState, SeasonOutputEvent>(store) {

    override fun mapUi(state: SeasonUiState): SeasonUiState = state

    fun onTabSelected(tab: SeasonTabType) {
        // Reads the store's current state directly and calls onTabSelected on it with the chosen
        // tab.
        store.state.value.onTabSelected(tab)
    }
}

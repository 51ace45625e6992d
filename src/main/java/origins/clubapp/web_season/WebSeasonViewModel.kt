/*
 * Passes the web season state to the screen unchanged and hands tab selections to the current
 * store state.
 */
package origins.clubapp.web_season

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.shared.viewflow.webseason.WebSeasonUiState
import origins.clubapp.shared.viewflow.webseason.models.WebSeasonTabType

/**
 * The store's event type is Unit, so this view model carries state only.
 */
class WebSeasonViewModel(
    store: Store<WebSeasonUiState, Unit>,
) : Gaba3UiStateViewModel<WebSeasonUiState, WebSeasonUiState, Unit>(store) {

    override fun mapUi(state: WebSeasonUiState): WebSeasonUiState = state

    fun onTabSelected(tab: WebSeasonTabType) {
        store.state.value.onTabSelected(tab)
    }
}

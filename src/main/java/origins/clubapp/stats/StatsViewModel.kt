/*
 * Turns the store's StatsUiState into what the stats screen draws: the scene and the no-data
 * message pass through unchanged and each item becomes a StatsCell. onRefresh asks the current
 * store state to reload.
 */
package origins.clubapp.stats

import android.app.Application
import com.dornemex.kmm.gaba.base.store.Store
import com.dornemex.resources.entity.StringKMM
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.stats.StatsOutputEvent
import origins.clubapp.shared.viewflow.stats.StatsUiState
import origins.clubapp.stats.cells.StatsCell

/**
 * The team statistics of the match centre's match, one row each.
 */
class StatsViewModel(
    application: Application,
    store: Store<StatsUiState, StatsOutputEvent>,
) : Gaba3UiStateViewModel<StatsViewModel.StatsStateUi, StatsUiState, StatsOutputEvent>(store) {

    /**
     * The cell list is rebuilt from the items each time mapUi is called, one cell per item in the
     * same order.
     */
    override fun mapUi(state: StatsUiState) = StatsStateUi(
        scene = state.scene,
        defaultNoDataErrorMsg = state.defaultNoDataErrorMsg,
        cells = state.items.map(::StatsCell),
    )

    fun onRefresh() = store.state.value.refresh()

    data class StatsStateUi(
        val scene: Scene,
        val defaultNoDataErrorMsg: StringKMM,
        val cells: List<Cell<*>>,
    )
}

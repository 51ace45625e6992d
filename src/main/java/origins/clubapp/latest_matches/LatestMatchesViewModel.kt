/*
 * Maps the store's state to a scene and a cell list: a title cell followed by one MatchCell per
 * match, or no cells at all when there are no matches. Loading follows the lifecycle. onResume
 * asks the current state to refresh, onPause asks it to cancel loading, and refresh does the same
 * on request.
 */
package origins.clubapp.latest_matches

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.galvimex.coreui.utils.ResourceProvider
import origins.clubapp.matchui.cells.MatchCell
import origins.clubapp.matchui.cells.MonthCell
import origins.clubapp.matchui.views.CalendarClickListener
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.viewmodel.LifecycleViewModel
import origins.clubapp.shared.viewflow.latest_matches.LatestMatchesUiState

/**
 * The other matches of the round, reloaded every 30 seconds while the tab is resumed.
 */
class LatestMatchesViewModel(
    rp: ResourceProvider,
    store: Store<LatestMatchesUiState, Unit>,
) : Gaba3UiStateViewModel<LatestMatchesViewModel.LatestMatchesStateUi, LatestMatchesUiState, Unit>(store), LifecycleViewModel {

    /**
     * Spacings are converted from dp to pixels and truncated: 9 dp between matches and 16 dp for
     * the title. At a density of 2 these become 18 px and 32 px.
     */
    private val matchDecoration = SpaceItemDecoration<Cell<*>>(rp.dpToPx(9f).toInt())
    private val titleDecoration = SpaceItemDecoration<Cell<*>>(rp.dpToPx(16f).toInt())
    /**
     * A listener that does nothing, so add-to-calendar taps on these match cells are ignored, like
     * the empty click lambdas passed next to it.
     */
    private val noCalendar = CalendarClickListener { }

    override fun mapUi(state: LatestMatchesUiState) = LatestMatchesStateUi(
        scene = state.scene,
        cells = if (state.matches.isEmpty()) emptyList() else listOf<Cell<*>>(MonthCell(state.title, titleDecoration)) +
            state.matches.map { MatchCell(it, {}, noCalendar, matchDecoration) {} },
    )

    /**
     * Calls refresh on the state object current at resume time, not on one captured earlier.
     */
    override fun onResume() = store.state.value.refresh()

    override fun onPause() = store.state.value.cancelLoading()

    fun refresh() = store.state.value.refresh()

    data class LatestMatchesStateUi(val scene: Scene, val cells: List<Cell<*>>)
}

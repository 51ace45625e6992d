/*
 * Turns the store's ScheduleUiState into a list of month and match cells and a list of season
 * filter cells, and sends user actions back to the store. Every action, including the click
 * handlers wired into the cells, calls a method on the store's current state value. Each action
 * therefore reaches whatever state is current when it fires, not the state that existed when the
 * cells were built. onStart triggers a refresh, and the other lifecycle hooks do nothing.
 */
package origins.clubapp.schedule

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.galvimex.coreui.utils.ResourceProvider
import com.dornemex.kmm.gaba.base.store.Store

import origins.clubapp.coreui_season.cells.SeasonFilterCell
import origins.clubapp.matchui.cells.MatchCell
import origins.clubapp.matchui.cells.MonthCell
import origins.clubapp.matchui.views.CalendarClickListener
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.viewmodel.LifecycleViewModel
import origins.clubapp.shared.viewflow.schedule.ScheduleOutputEvent
import origins.clubapp.shared.viewflow.schedule.ScheduleUiState
import origins.clubapp.shared.viewflow.schedule.models.MatchUI
import origins.clubapp.shared.viewflow.schedule.models.ScheduleUi
import origins.clubapp.shared.viewflow.season.models.SeasonFilterUi

class ScheduleViewModel(
    store: Store<ScheduleUiState, ScheduleOutputEvent>,
    rp: ResourceProvider,
) : Gaba3UiStateViewModel<ScheduleViewModel.ScheduleStateUi, ScheduleUiState, ScheduleOutputEvent>(store), LifecycleViewModel {

    /**
     * These spacing objects are created once and shared by every cell that mapUi builds; dp values
     * are turned into whole pixels by truncating with toInt.
     */
    private val matchCellDecoration = SpaceItemDecoration<Cell<*>>(rp.dpToPx(9f).toInt())
    private val monthCellDecoration = SpaceItemDecoration<Cell<*>>(rp.dpToPx(8f).toInt(), rp.dpToPx(8f).toInt())
    private val monthFirstCellDecoration = SpaceItemDecoration<Cell<*>>(0, rp.dpToPx(8f).toInt())

    /**
     * One listener instance is shared by all match cells, and it reads the store's state only when
     * a click happens.
     */
    private val calendarListener =
        CalendarClickListener { store.state.value.addToCalendar(it) }

    override fun onStart() {
        store.state.value.refresh()
    }

    /**
     * Filter cells are built from state.filter, and selectedFilter is passed through unchanged, so
     * it is null when the state has none.
     */
    data class ScheduleStateUi(
        val scene: Scene,
        val cells: List<Cell<*>>,
        val filters: List<Cell<*>>,
        val selectedFilter: SeasonFilterUi?,
    )

    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun onStop() {

    }

    fun refresh() {
        store.state.value.refresh()
    }

    private fun matchClick(match: MatchUI) {
        store.state.value.matchClick(match)
    }

    private fun filterClick(filter: SeasonFilterUi) {
        store.state.value.filterClick(filter)
    }

    fun openFilter() {
        store.state.value.openFilter()
    }

    fun hideFilter() {
        store.state.value.hideFilter()
    }

    /**
     * Items keep their order, and only a date item at index 0 gets monthFirstCellDecoration, whose
     * first spacing is 0 instead of 8 dp; for example, items [date, match, date] get first-month,
     * match and month decorations.
     */
    override fun mapUi(state: ScheduleUiState): ScheduleStateUi = ScheduleStateUi(state.scene, state.items.mapIndexed { index, scheduleUi ->
        when (scheduleUi) {
            is ScheduleUi.DateUI -> MonthCell(scheduleUi.month, if (index == 0)
                monthFirstCellDecoration else monthCellDecoration)
            is ScheduleUi.ScheduleMatchUi -> MatchCell(scheduleUi.match, {
                store.state.value.openTickets(it)
            }, calendarListener, matchCellDecoration) {
                matchClick(it.item)
            }
        }
    }, state.filter.map { filterUi ->
        SeasonFilterCell(filterUi) {
            filterClick(it.item)
        }
    }, state.selectedFilter)

}

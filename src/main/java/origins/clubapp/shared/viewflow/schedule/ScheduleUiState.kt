/*
 * Screen handle for the schedule: scene, mapped rows and filter chips, plus actions that each push
 * inputs to the consumer.
 */
package origins.clubapp.shared.viewflow.schedule

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.schedule.ScheduleInput.Ui
import origins.clubapp.shared.viewflow.schedule.models.MatchUI
import origins.clubapp.shared.viewflow.schedule.models.ScheduleUi
import origins.clubapp.shared.viewflow.season.models.SeasonFilterUi

data class ScheduleUiState(
    val scene: Scene,
    val items: List<ScheduleUi>,
    val filter: List<SeasonFilterUi>,
    val selectedFilter: SeasonFilterUi?,
    private val inputConsumer: InputConsumer<ScheduleInput>,
) {
    /**
     * No filter id is given, so the feature reloads the filter already selected.
     */
    fun refresh() = inputConsumer.proceed(Ui.LoadContent())

    fun matchClick(match: MatchUI) = inputConsumer.proceed(Ui.Action.MatchClick(match.id, match.isFutureMatch))

    /**
     * Sends the chosen filter first, then HideFilter to close the sheet.
     */
    fun filterClick(filter: SeasonFilterUi) {
        inputConsumer.proceed(Ui.Action.ApplyFilter(filter.id))
        inputConsumer.proceed(Ui.HideFilter)
    }

    fun openFilter() = inputConsumer.proceed(Ui.Action.OpenFilter)

    fun hideFilter() = inputConsumer.proceed(Ui.HideFilter)

    fun addToCalendar(match: MatchUI) = inputConsumer.proceed(Ui.Action.AddToCalendar(match))

    /**
     * The URL comes from MatchUI, which sets it only for ticketed matches; the feature gives no
     * output for a null one.
     */
    fun openTickets(match: MatchUI) = inputConsumer.proceed(Ui.Action.OpenTickets(match.id, match.buyTicketsUrl))
}

/*
 * Calendar row with the fixed id "calendar"; each bind passes its data and its three match
 * callbacks, for opening a match, adding it to the calendar and buying tickets, to the
 * calendarSection view's setData.
 */
package origins.clubapp.home.cells

import androidx.recyclerview.widget.RecyclerView
import origins.clubapp.home.R
import origins.clubapp.home.databinding.HomeCalendarCellBinding
import origins.clubapp.shared.viewflow.home.model.HomeCalendarUi
import origins.clubapp.shared.viewflow.schedule.models.MatchUI

/**
 * The results calendar block.
 */
class CalendarSectionCell(
    calendarUi: HomeCalendarUi,
    val onCalendarClick: (MatchUI) -> Unit,
    val onAddCalendarClick: (MatchUI) -> Unit,
    val onBuyTicketsClick: (MatchUI) -> Unit,
) : HomeCell<HomeCalendarUi>("calendar", calendarUi, R.layout.home_calendar_cell) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.getViewBinding(HomeCalendarCellBinding::bind).calendarSection
            .setData(data, onCalendarClick, onAddCalendarClick, onBuyTicketsClick)
    }
}

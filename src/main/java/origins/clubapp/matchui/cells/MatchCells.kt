/*
 * Defines two recycler cells of a match schedule: one per match and one per month heading. Each
 * binds its row from the data it was built with. The match cell sets the calendar and ticket
 * listeners on every bind, so a recycled view never keeps another row's listeners.
 */
package origins.clubapp.matchui.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.CellDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.matchui.R
import origins.clubapp.matchui.databinding.ScheduleMatchItemBinding
import origins.clubapp.matchui.databinding.ScheduleMonthItemBinding
import origins.clubapp.matchui.views.BuyTicketsListener
import origins.clubapp.matchui.views.CalendarClickListener
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.schedule.models.MatchUI

/**
 * A match row; a click on the row opens the match, the tickets button goes to [onTickets].
 */
class MatchCell(
    match: MatchUI,
    private val onTickets: (MatchUI) -> Unit,
    private val calendarListener: CalendarClickListener,
    decoration: CellDecoration<Cell<*>>?,
    onClick: (ClickItem<MatchUI>) -> Unit,
) : Cell<MatchUI>(match.id, match, R.layout.schedule_match_item, onClick, decoration) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = holder.itemView.getViewBinding(ScheduleMatchItemBinding::bind)
        binding.matchView.calendarListener = calendarListener
        binding.matchView.buyTicketsListener = BuyTicketsListener { onTickets(it) }
        // Clicks on the match view are forwarded to the row's item view, so the row's own click
        // handling runs.
        binding.matchView.setOnClickListener { holder.itemView.performClick() }
        binding.matchView.match = data
    }
}

/**
 * A month heading of the schedule.
 */
class MonthCell(
    month: LabelClubApp,
    decoration: CellDecoration<Cell<*>>?,
) : Cell<LabelClubApp>(month, month, R.layout.schedule_month_item, null, decoration) {
    /**
     * The month label is both the cell's id and its data, so two headings with the same label
     * share an id.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.getViewBinding(ScheduleMonthItemBinding::bind).month.setLabel(data)
    }
}

/*
 * Shows a horizontal strip of days and, below it, either the selected day's match or a no-event
 * text. setData stores the calendar and the callbacks, chooses the selected index only when the
 * days change, and calls showDays. Tapping a day calls select, which also ends in showDays.
 * showDays rebuilds every day cell with its selected flag, so the highlight moves by resubmitting
 * the list. It then updates the month, the event area and the scroll position.
 */
package origins.clubapp.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.kotlin.extensions.getColorInt
import origins.clubapp.home.R
import origins.clubapp.home.databinding.HomeCalendarDayItemCellBinding
import origins.clubapp.home.databinding.HomeViewCalendarSectionBinding
import origins.clubapp.matchui.views.BuyTicketsListener
import origins.clubapp.matchui.views.CalendarClickListener
import origins.clubapp.shared.viewflow.home.model.DayInfoUi
import origins.clubapp.shared.viewflow.home.model.HomeCalendarUi
import origins.clubapp.shared.viewflow.schedule.models.MatchUI

/**
 * The results calendar: a strip of days (a dot on match days) and, under it, the chosen day's
 * match or the no-event text. It opens on the calendar's selected day, else on today.
 */
class CalendarSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding: HomeViewCalendarSectionBinding
    private val noEventsView: TextView
    private val adapter = CompositeAdapter()
    private var calendar: HomeCalendarUi? = null
    /**
     * -1 means no day is selected yet, so showDays draws the strip and stops before touching the
     * month or the event area.
     */
    private var selected = -1
    /**
     * Starts as a no-op, so a match tap before setData does nothing.
     */
    private var onCalendarClick: (MatchUI) -> Unit = {}

    init {
        orientation = VERTICAL
        binding = HomeViewCalendarSectionBinding.inflate(LayoutInflater.from(context), this)
        noEventsView = TextView(context).apply {
            gravity = Gravity.CENTER
            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_calendar_no_event_placeholder, 0, 0)
        }
        // Added after the inflated children. showDays shows child 0 for a day with a match and
        // child 1 for a day without one.
        binding.eventContainer.addView(noEventsView)
        binding.calendarRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.calendarRecycler.adapter = adapter
        // Reads the match shown at tap time; with no match set, the tap does nothing.
        binding.matchView.setOnClickListener { binding.matchView.match?.let { onCalendarClick(it) } }
    }

    fun setData(
        calendar: HomeCalendarUi,
        onCalendarClick: (MatchUI) -> Unit,
        onAddCalendarClick: (MatchUI) -> Unit,
        onBuyTicketsClick: (MatchUI) -> Unit,
    ) {
        this.onCalendarClick = onCalendarClick
        binding.matchView.calendarListener = CalendarClickListener { onAddCalendarClick(it) }
        binding.matchView.buyTicketsListener = BuyTicketsListener { onBuyTicketsClick(it) }
        binding.title.setLabel(calendar.title, true)
        noEventsView.setLabel(calendar.noEvents, true)
        // The selection is reset only when the new days list is not equal to the stored one, so
        // re-sending the same days keeps the day the user chose.
        if (this.calendar?.days != calendar.days) {
            // Without a selectedPosition, the middle day is chosen; for example, 15 days give
            // index 15 / 2 = 7.
            selected = calendar.selectedPosition ?: (calendar.days.size / 2)
        }
        this.calendar = calendar
        showDays()
    }

    private fun select(position: Int) {
        selected = position
        showDays()
    }

    private fun showDays() {
        val days = calendar?.days.orEmpty()
        // Each DayCell's id is its index, so the cell at a given position keeps its identity
        // across submits.
        adapter.submitList(days.mapIndexed { index, day -> DayCell(index, day, index == selected) { select(index) } })
        // When selected is -1 or past the end, the strip is still submitted, but the month, the
        // event area and the scroll stay as they were.
        val day = days.getOrNull(selected) ?: return
        binding.month.setLabel(day.month, true)
        val match = day.match
        // A day without a match leaves matchView holding the previous match; the switch below
        // hides it.
        if (match != null) binding.matchView.match = match
        binding.eventContainer.displayedChild = if (match != null) 0 else 1
        (binding.calendarRecycler.layoutManager as LinearLayoutManager).scrollToPosition(selected)
    }

    /**
     * The ClickItem is ignored; any tap on a day only calls onSelect with that cell's index.
     */
    private class DayCell(index: Int, day: DayInfoUi, val isSelected: Boolean, val onSelect: () -> Unit) :
        Cell<DayInfoUi>(index, day, R.layout.home_calendar_day_item_cell, { _: ClickItem<DayInfoUi> -> onSelect() }) {
        override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
            with(holder.itemView.getViewBinding(HomeCalendarDayItemCellBinding::bind)) {
                day.setLabel(data.day, true)
                monthShort.setLabel(data.dayName, true)
                bullet.visibility = if (data.match != null) View.VISIBLE else View.INVISIBLE
                // Colour 0 is fully transparent, which clears a highlight left on a recycled view.
                root.setBackgroundColor(
                    if (isSelected) root.context.getColorInt(R.color.home_calendar_selected_day_highlight) else 0
                )
            }
        }
    }
}

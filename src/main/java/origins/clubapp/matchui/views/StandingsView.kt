/*
 * Lists a table's rows in a vertical RecyclerView, turning each team item into a row cell and each
 * header item into a heading cell through a CompositeAdapter. setData replaces the whole list and
 * scrolls to the requested first position only when it differs from the one last applied, so
 * repeated refreshes keep the user's scroll.
 */
package origins.clubapp.matchui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.matchui.R
import origins.clubapp.matchui.databinding.StandingsHeaderItemViewBinding
import origins.clubapp.shared.viewflow.standings.models.StandingsHeaderItemUi
import origins.clubapp.shared.viewflow.standings.models.StandingsItemUi
import origins.clubapp.shared.viewflow.standings.models.StandingsUI

/**
 * The rows of one table: group headings and team rows.
 */
class StandingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    private val standingsAdapter = CompositeAdapter()

    /**
     * The first position last applied; reset to null when the data is cleared, so the next table
     * scrolls again.
     */
    private var appliedFirstPosition: Int? = null

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = standingsAdapter
    }

    /**
     * Shows the table, starting the list at [firstPosition].
     */
    fun setData(standings: StandingsUI?, firstPosition: Int = 0) {
        // Two calls with firstPosition 3 scroll only on the first; a later call with 0 scrolls
        // back to the top, and after a null table any position scrolls.
        val scrollToFirst = firstPosition != appliedFirstPosition
        appliedFirstPosition = if (standings == null) null else firstPosition
        standingsAdapter.submitList(standings?.standings.orEmpty().map { item ->
            when (item) {
                is StandingsItemUi -> StandingsRowCell(item)
                is StandingsHeaderItemUi -> StandingsHeaderCell(item)
            }
        }) {
            // Scrolling waits for submitList's callback, when the new rows are in the adapter and
            // the position exists.
            if (scrollToFirst) {
                (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(firstPosition, 0)
            }
        }
    }

    /**
     * The team id is the cell id, so a team keeps its row when the table is updated.
     */
    private class StandingsRowCell(item: StandingsItemUi) : Cell<StandingsItemUi>(item.teamId, item, R.layout.standings_row_item) {
        /**
         * The row layout's root has to be a StandingsItemView, or this cast fails.
         */
        override fun onBind(holder: ViewHolder, position: Int) {
            (holder.itemView as StandingsItemView).standings = data
        }
    }

    private class StandingsHeaderCell(item: StandingsHeaderItemUi) : Cell<StandingsHeaderItemUi>(item.title, item, R.layout.standings_header_item_view) {
        override fun onBind(holder: ViewHolder, position: Int) {
            holder.itemView.getViewBinding(StandingsHeaderItemViewBinding::bind).title.setLabel(data.title, true)
        }
    }
}

/*
 * Binds one team statistic into the stats_item layout, using the statistic's title as the cell's
 * key.
 */
package origins.clubapp.stats.cells

import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.matchui.R
import origins.clubapp.shared.viewflow.stats.models.StatsItemUi

/**
 * One statistic: the home value, its name, the away value and the home share as a bar.
 */
class StatsCell(item: StatsItemUi) : Cell<StatsItemUi>(item.title, item, R.layout.stats_item) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.title).setLabel(data.title, true)
        view.findViewById<TextView>(R.id.homeValue).setLabel(data.homeValue, true)
        view.findViewById<TextView>(R.id.awayValue).setLabel(data.awayValue, true)
        // homeShare is scaled by 100 and truncated, so it is read as a fraction: 0.555 gives a
        // progress of 55 on the bar.
        view.findViewById<ProgressBar>(R.id.share).progress = (data.homeShare * 100).toInt()
    }
}

/*
 * Binds a season filter option to the shared picker item layout: its title label and its selected
 * flag on the title view. Clicks go to the handler passed in.
 */
package origins.clubapp.coreui_season.cells

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.R
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.shared.viewflow.season.models.SeasonFilterUi

/**
 * A competition of the season filter pickers.
 */
class SeasonFilterCell(
    item: SeasonFilterUi,
    onClick: (ClickItem<SeasonFilterUi>) -> Unit,
) : Cell<SeasonFilterUi>(item.id, item, R.layout.coreui_picker_item, onClick) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val title = holder.itemView.findViewById<TextView>(R.id.title)
        title.setLabel(data.title, withStyle = true)
        // Set on every bind, so a recycled row doesn't keep another option's selected look.
        title.isSelected = data.isSelected
    }
}

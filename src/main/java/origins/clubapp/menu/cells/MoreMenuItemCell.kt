/*
 * One more-menu row. Its cell id is the item's id, and a tap hands the bound item back to the
 * callback that MoreMenuViewModel passes in.
 */
package origins.clubapp.menu.cells

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.main.R
import origins.clubapp.shared.viewflow.moremenu.models.MoreMenuItemUi

class MoreMenuItemCell(
    data: MoreMenuItemUi,
    onClick: (MoreMenuItemUi) -> Unit,
) : Cell<MoreMenuItemUi>(
    id = data.id,
    data = data,
    layoutRes = R.layout.more_menu_item_cell,
    clickListener = { onClick(it.item) },
) {
    // Sets the icon from the item's drawable resource and writes its title label.
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<ImageView>(R.id.moreMenuItemIcon).setImageResource(data.icon.imageResId)
        holder.itemView.findViewById<TextView>(R.id.moreMenuItemTitle).setLabel(data.title, true)
    }
}

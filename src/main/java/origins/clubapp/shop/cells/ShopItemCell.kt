/*
 * A grid cell for one shop item, keyed by the item's id, that shows its image and title and passes
 * the click and decoration to the base Cell.
 */
package origins.clubapp.shop.cells

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.CellDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.utils.extensions.centerCrop
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.main.R
import origins.clubapp.shared.viewflow.shop.model.ShopItemUi

class ShopItemCell(
    data: ShopItemUi,
    decoration: CellDecoration<Cell<*>>?,
    click: (ClickItem<ShopItemUi>) -> Unit,
) : Cell<ShopItemUi>(data.id, data, R.layout.shop_item_cell, click, decoration) {
    /**
     * Both views are set from data on every bind, so a reused holder shows only the current item.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<ImageView>(R.id.shopItemImage).centerCrop(data.imageUrl, R.drawable.news_media_item_placeholder_rect)
        holder.itemView.findViewById<TextView>(R.id.shopItemTitle).setLabel(data.title, true)
    }
}

/*
 * A recycler cell that draws one bottom-menu entry from a BottomMenuUI and reports taps as that
 * entry's BottomMenuType. The cell id is the type's name, so two entries with the same type get
 * the same id. On bind it reuses the view binding stored as a tag on the item view, then copies
 * the selected flag, icon and label into it.
 */
package origins.clubapp.bottommenu.entity

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.R as AdapterR
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.bottommenu.R
import origins.clubapp.bottommenu.databinding.BottomMenuListItemBinding
import origins.clubapp.shared.viewflow.mainmenu.models.BottomMenuType
import origins.clubapp.shared.viewflow.mainmenu.models.BottomMenuUI

class BottomMenuCell(
    data: BottomMenuUI,
    onClickListener: (BottomMenuType) -> Unit
) : Cell<BottomMenuUI>(
    id = data.type.name,
    data = data,
    layoutRes = R.layout.bottom_menu_list_item,
    clickListener = { listener ->
        onClickListener.invoke((listener.item as BottomMenuUI).type)
    }
) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The binding is cached on the item view to avoid rebinding on every bind call
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        val menuViewBinding: BottomMenuListItemBinding =
            if (tag == null) {
                BottomMenuListItemBinding.bind(itemView).also {
                    itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
                }
            } else {
                // A tag left by a different binding class under the same key would fail this cast.
                tag as BottomMenuListItemBinding
            }

        menuViewBinding.icon.isSelected = data.isSelected

        menuViewBinding.icon.setImageResource(data.icon.imageResId)

        menuViewBinding.name.setLabel(data.text, true)
    }
}

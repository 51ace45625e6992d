/*
 * A recycler cell that shows a sponsor image in the bottom menu and passes the whole
 * BottomMenuSponsorUI to the click callback. Its id is the type's name, as in the regular menu
 * cell. On bind it reuses a view binding cached as a tag on the item view. It then loads either
 * the dark-theme or the light-theme image URL, depending on whether the holder's context is in
 * night mode.
 */
package origins.clubapp.bottommenu.entity

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.R as AdapterR
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.utils.context
import com.galvimex.coreui.utils.extensions.isNightMode
import com.galvimex.coreui.utils.extensions.load
import origins.clubapp.bottommenu.R
import origins.clubapp.bottommenu.databinding.BottomMenuSponsorItemBinding
import origins.clubapp.shared.viewflow.mainmenu.models.BottomMenuSponsorUI

class BottomMenuSponsorCell(
    data: BottomMenuSponsorUI,
    onClickListener: (BottomMenuSponsorUI) -> Unit
) : Cell<BottomMenuSponsorUI>(
    id = data.type.name,
    data = data,
    layoutRes = R.layout.bottom_menu_sponsor_item,
    clickListener = { listener -> onClickListener.invoke(listener.item as BottomMenuSponsorUI) }
) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The binding is cached on the item view to avoid rebinding on every bind call
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        val menuViewBinding: BottomMenuSponsorItemBinding =
            if (tag == null) {
                BottomMenuSponsorItemBinding.bind(itemView).also {
                    itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
                }
            } else {
                tag as BottomMenuSponsorItemBinding
            }

        // The night-mode check runs on every bind, so a rebind after a theme change picks the
        // matching URL.
        menuViewBinding.icon.load(
            if (holder.context.isNightMode) {
                data.darkThemeImageUrl
            } else {
                data.lightThemeImageUrl
            }
        )
    }
}

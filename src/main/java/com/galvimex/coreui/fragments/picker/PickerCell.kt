/*
 * A picker row bound from a PickerItemUi, whose label text also serves as the cell id. Two choices
 * with equal labels therefore share an id.
 */
package com.galvimex.coreui.fragments.picker

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.R
import com.galvimex.coreui.utils.extensions.setLabel

/**
 * A picker row: the choice's label in its style, the view selected for the selected choice.
 */
class PickerCell(
    item: PickerItemUi,
    onClick: (ClickItem<PickerItemUi>) -> Unit,
) : Cell<PickerItemUi>(
    id = item.text,
    data = item,
    layoutRes = R.layout.coreui_picker_item,
    clickListener = onClick,
) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val title = holder.itemView.findViewById<TextView>(R.id.title)
        // setLabel with withStyle true applies the label's text style as well as its text.
        title.setLabel(data.text, withStyle = true)
        // The selected flag drives state_selected in the row's drawables and colour lists.
        title.isSelected = data.isSelected
    }
}

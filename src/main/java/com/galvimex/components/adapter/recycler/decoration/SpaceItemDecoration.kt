package com.galvimex.components.adapter.recycler.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * Space in px around the cell's view, given as top, bottom, left, right.
 */
class SpaceItemDecoration<T : Cell<*>>(
    private val top: Int,
    private val bottom: Int = 0,
    private val left: Int = 0,
    private val right: Int = 0,
) : CellDecoration<T> {

    override fun getItemOffsets(outRect: Rect, cell: T, view: View, parent: RecyclerView) {
        outRect.set(left, top, right, bottom)
    }
}

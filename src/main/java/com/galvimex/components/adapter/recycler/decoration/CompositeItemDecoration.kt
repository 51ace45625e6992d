/*
 * RecyclerView calls getItemOffsets for each child during layout and onDraw before drawing
 * children; both map a child view to its cell through cellOf and skip rows with no cell or no
 * decoration.
 */
package com.galvimex.components.adapter.recycler.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * Applies to each row the decoration its cell carries (CompositeAdapter only).
 */
class CompositeItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * RecyclerView zeroes outRect before this call, so an undecorated row keeps no offsets.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val cell = cellOf(view, parent) ?: return
        cell.decoration?.getItemOffsets(outRect, cell, view, parent)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val view = parent.getChildAt(index)
            val cell = cellOf(view, parent) ?: continue
            cell.decoration?.onDraw(c, cell, view, parent)
        }
    }

    private fun cellOf(view: View, parent: RecyclerView): Cell<*>? {
        val position = parent.getChildAdapterPosition(view)
        // Removed or not yet positioned views are skipped in this pass.
        if (position == RecyclerView.NO_POSITION) return null
        // With another adapter every lookup is null and nothing is applied.
        return (parent.adapter as? CompositeAdapter)?.getItem(position)
    }
}

package com.galvimex.components.adapter.recycler.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * The decoration a cell carries; CompositeItemDecoration calls it for the cell's view.
 */
interface CellDecoration<in T : Cell<*>> {
    fun getItemOffsets(outRect: Rect, cell: T, view: View, parent: RecyclerView) {}

    fun onDraw(canvas: Canvas, cell: T, view: View, parent: RecyclerView) {}
}

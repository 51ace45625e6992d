/*
 * Paints a filled rounded path in the theme's background colour under a cell and shifts the cell
 * inward by the same margin. Decorated cells in a row therefore read as one card, whose corners
 * depend on the two flags.
 */
package com.galvimex.coreui.views

import android.app.Application
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.CellDecoration
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.getAttrColor

/**
 * Draws a card background behind a cell, inset by horizontalMargin px at both sides; the card's
 * first cell rounds the top corners (hasTopBackground), its last the bottom ones.
 */
class BackgroundCellDecoration(
    app: Application,
    private val horizontalMargin: Int,
    private val hasTopBackground: Boolean = false,
    private val hasBottomBackground: Boolean = false,
) : CellDecoration<Cell<*>> {

    /**
     * 10 dp in pixels, for example 30 px at density 3.
     */
    private val radius = app.dpToPx(10f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = app.getAttrColor(android.R.attr.colorBackground)
    }

    override fun getItemOffsets(outRect: Rect, cell: Cell<*>, view: View, parent: RecyclerView) {
        // The cell is narrowed by the margin on both sides, so it sits inside the drawn card.
        outRect.set(horizontalMargin, 0, horizontalMargin, 0)
    }

    override fun onDraw(canvas: Canvas, cell: Cell<*>, view: View, parent: RecyclerView) {
        // Adding translationY makes the card follow the cell while item animations move it.
        val bounds = RectF(
            (parent.paddingLeft + horizontalMargin).toFloat(),
            view.top + view.translationY,
            (parent.width - parent.paddingRight - horizontalMargin).toFloat(),
            view.bottom + view.translationY,
        )
        val top = if (hasTopBackground) radius else 0f
        val bottom = if (hasBottomBackground) radius else 0f
        val path = Path().apply {
            // The eight radii are x,y pairs for top-left, top-right, bottom-right and bottom-left.
            // With only hasTopBackground, the top corners are 10 dp and the bottom corners are
            // square; with neither flag, a middle cell is a plain rectangle.
            addRoundRect(bounds, floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom), Path.Direction.CW)
        }
        canvas.drawPath(path, paint)
    }
}

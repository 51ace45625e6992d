/*
 * Draws one stroked circle centred in the view. Its colour is resolved from textColorPrimary once,
 * when the view is built.
 */
package com.galvimex.coreui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.getAttrColor

/**
 * The ring drawn behind a statistic's value, in the view's foreground text color.
 */
class CircularStatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = context.dpToPx(3f)
        color = context.getAttrColor(android.R.attr.textColorPrimary)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke straddles the circle, so half its width is kept inside. For a 100×80 view
        // with a 6 px stroke, the radius is (80 − 6) / 2 = 37, and the stroke reaches 40 px, the
        // half height.
        val radius = (minOf(width, height) - paint.strokeWidth) / 2f
        // The circle is skipped when the view is no larger than the stroke, for example before
        // layout when both sizes are 0.
        if (radius > 0) canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }
}

/*
 * Decides per gesture whether the vertical list takes the touch. The down position is stored, and
 * each move is compared with it, so a drag that is clearly sideways stays with the child view.
 */
package com.galvimex.coreui.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A vertical list that leaves mostly horizontal drags to the carousels inside it.
 */
class NestedScrollAwareRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - downX)
                val dy = abs(e.y - downY)
                // For example, with touchSlop 24, a move of dx 30 and dy 10 returns false, so the
                // child keeps it. A move of dx 20, or of dx 30 and dy 40, falls through to
                // RecyclerView's own check.
                if (dx > touchSlop && dx > dy) return false
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}

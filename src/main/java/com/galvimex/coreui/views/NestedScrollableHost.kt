/*
 * Stops the nearest ViewPager2 ancestor from stealing drags that the first child can still scroll.
 * On a down event, every ancestor is blocked from intercepting. Once a move passes touch slop on
 * either axis, blocking continues only if the drag leans along the pager's axis and the child can
 * scroll that way. Otherwise the gesture is handed back to the pager. This view's own interception
 * is left to FrameLayout.
 */
package com.galvimex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Wraps a scrolling child of a ViewPager2 that scrolls the same way: while the child can still
 * scroll in the drag's direction, the enclosing pager is kept from taking the drag.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    /**
     * Walks up the parents to the first ViewPager2, so the host need not be its direct child; null
     * if there is none.
     */
    private val parentPager: ViewPager2?
        get() {
            var view = parent as? View
            while (view != null && view !is ViewPager2) view = view.parent as? View
            return view as? ViewPager2
        }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val pager = parentPager
        val child = child
        if (pager != null && child != null) {
            val horizontal = pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x
                    downY = e.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - downX
                    val dy = e.y - downY
                    val along = if (horizontal) dx else dy
                    val across = if (horizontal) dy else dx
                    // Example: horizontal pager, slop 8, dx = -30, dy = 5. The drag leans along
                    // the axis, so the child is asked canScrollHorizontally(1). The pager gets the
                    // drag only if that returns false.
                    if (abs(along) > touchSlop || abs(across) > touchSlop) {
                        val childScrolls = if (horizontal) {
                            child.canScrollHorizontally(if (along > 0) -1 else 1)
                        } else {
                            child.canScrollVertically(if (along > 0) -1 else 1)
                        }
                        parent.requestDisallowInterceptTouchEvent(abs(along) > abs(across) && childScrolls)
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}

/*
 * Extension helpers for views that convert dp by system density, give views ids, round corners by
 * outline clipping, space LinearLayout children and find an ancestor container.
 */
package eu.selnemex.sdk.extension

import android.content.res.Resources
import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Truncates after scaling, so at density 2.75 10.dp gives 27.
 */
val Int.dp get() = toFloat().dp.toInt()
val Float.dp get() = this * Resources.getSystem().displayMetrics.density

/**
 * Every read assigns a newly generated id, so reading it twice changes the id.
 */
val <T : View> T.withId: T
    get() {
        id = View.generateViewId()
        return this
    }

internal var View.cornerRadius: Int
    get() {
        // Reads the radius the current provider writes; below API 24 it reports 0.
        val outline = Outline()
        outlineProvider?.getOutline(this, outline)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) outline.radius.toInt() else 0
    }
    set(cornerRadius) {
        // A positive radius rounds the view's current bounds and turns clipping on; zero or less
        // removes both.
        if (cornerRadius > 0) {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
                }
            }
            clipToOutline = true
        } else {
            outlineProvider = null
            clipToOutline = false
        }
    }

/**
 * The leading margin gets spacing only if children already exist, so the first child has none.
 */
fun LinearLayout.addFillingView(view: View, spacing: Int = 0) =
    addView(view, LinearLayout.LayoutParams(
        if (orientation == LinearLayout.VERTICAL) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
        if (orientation == LinearLayout.VERTICAL) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
    ).apply {
        if (childCount > 0)
            if (orientation == LinearLayout.VERTICAL)
                topMargin = spacing
            else
                leftMargin = spacing
    })

fun LinearLayout.setCustomSpacing(spacing: Int = 0, after: View) {
    // Nothing happens when after is absent or last; otherwise the following child's leading margin
    // is set.
    indexOfChild(after).takeIf { it != -1 && it < childCount - 1 }?.apply {
        getChildAt(this + 1).apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).also {
                if (orientation == LinearLayout.VERTICAL)
                    it.topMargin = spacing
                else
                    it.leftMargin = spacing
            }
        }
    }
}

// Walks up the hierarchy: a CoordinatorLayout or the content frame wins,
// otherwise the outermost FrameLayout found is returned
internal fun View.findSuitableParent(): ViewGroup? {
    var v: View? = this
    var fallback: ViewGroup? = null

    do {
        when (v) {
            is CoordinatorLayout -> return v
            is FrameLayout -> if (v.id == android.R.id.content) return v else fallback = v
        }

        val parent = v!!.parent
        // The climb stops at the root, whose parent is not a View.
        v = if (parent is View) parent else null
    } while (v != null)

    return fallback
}

/**
 * Returns the number as a float without any scaling.
 */
val Int.sp get() = toFloat()

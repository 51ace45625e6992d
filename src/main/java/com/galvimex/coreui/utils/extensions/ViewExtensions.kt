/*
 * Provides Android view helpers for scroll-driven elevation and paging, visible-position lookups,
 * window-inset padding, tab margins and label binding. The inset helpers all go through
 * doOnApplyWindowInsets. It records the view's starting padding, installs a listener that hands
 * that padding to a block, and requests an inset pass once the view is attached. The block's
 * return value becomes the insets passed on to children. The consume variants do this by returning
 * a copy with the top inset set to zero.
 */
package com.galvimex.coreui.utils.extensions

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.galvimex.coreui.R
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.getAttrColor
import com.dornemex.resources.entity.StringKMM
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * Fills all three color slots with the same theme accent color, so the refresh spinner cycles
 * through one color.
 */
fun SwipeRefreshLayout.initColor() = setColorSchemeColors(
    *IntArray(3) { context.getAttrColor(android.R.attr.colorAccent) })

/**
 * Both accessors cast itemAnimator to SimpleItemAnimator, so a null or different animator makes
 * the cast throw.
 */
var RecyclerView.supportsChangeAnimations
    get() = (itemAnimator as SimpleItemAnimator).supportsChangeAnimations
    set(value) {
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = value
    }

fun RecyclerView.listenScrollAndUpdateElevation(view: View, elevation: Float = 4f.dpToPx(context)) =
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // canScrollVertically(-1) is true once content has moved away from the top, so the
            // view is raised only while the list is scrolled down.
            view.elevation = if (recyclerView.canScrollVertically(-1)) {
                elevation
            } else {
                0f
            }
        }
    })

fun RecyclerView.listenScroll(loadNext: () -> Unit, pageSize: Int) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val totalItemCount = recyclerView.adapter?.itemCount ?: return
            // Fires once the last visible position is within half a page of the end. For example,
            // with pageSize 20 and 50 items it fires when the last visible position reaches 40. It
            // runs on every scroll event past that point, not only the first.
            if ((recyclerView.lastVisibleItem + (pageSize / 2)) >= totalItemCount) {
                loadNext()
            }
        }
    })
}

fun NestedScrollView.listenScrollAndUpdateElevation(
    view: View,
    elevation: Float = 4f.dpToPx(context)
) =
    setOnScrollChangeListener { v, _, _, _, _ ->
        view.elevation = if (v.canScrollVertically(-1)) {
            elevation
        } else {
            0f
        }
    }

/**
 * Yields -1 when the layout manager is null or is not a LinearLayoutManager or GridLayoutManager.
 */
val RecyclerView.lastVisibleItem get() = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
    ?: (layoutManager as? GridLayoutManager)?.findLastVisibleItemPosition()
    ?: -1

val RecyclerView.firstVisibleItem get() = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
    ?: (layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition()
    ?: -1

/**
 * Extension method to propagate the initial padding and to properly consume window insets
 * using the ViewCompat.setOnApplyWindowInsetsListener.
 * */
fun View.doOnApplyWindowInsets(
    block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat
) {
    // Captured once at install time, so every later inset dispatch adds to the original padding
    // instead of to padding already grown by earlier insets.
    val initialPadding = recordInitialPaddingForView()

    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        block(v, insets, initialPadding)
    }

    // Triggers the first dispatch so the listener runs even if insets were already delivered
    // before it was set.
    requestApplyInsetsWhenAttached()
}

/**
 * Extension method to consume the top insets.
 * */
fun WindowInsetsCompat.consumeSystemWindowInsetsTop(): WindowInsetsCompat =
    setSystemWindowInsets(top = 0)

/**
 * Extension method to consume the bottom insets.
 * */
fun WindowInsetsCompat.consumeSystemWindowInsetsBottom(): WindowInsetsCompat =
    setSystemWindowInsets(bottom = 0)

/**
 * Extension method to create WindowInsetsCompat with a new systemWindowInsets.
 * */
fun WindowInsetsCompat.setSystemWindowInsets(
    left: Int = systemWindowInsetLeft,
    top: Int = systemWindowInsetTop,
    right: Int = systemWindowInsetRight,
    bottom: Int = systemWindowInsetBottom
): WindowInsetsCompat =
    WindowInsetsCompat.Builder(this).setSystemWindowInsets(
        Insets.of(left, top, right, bottom)
    ).build()

fun View.requestApplyInsetsWhenAttached() {
    if (ViewCompat.isAttachedToWindow(this)) {
        // We're already attached, just request as normal
        ViewCompat.requestApplyInsets(this)
    } else {
        // We're not attached to the hierarchy, add a listener to
        // request when we are
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing itself first makes the request happen on the first attach only.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

fun View.addSystemTopPadding(targetView: View = this, isConsumed: Boolean = false) {
    // The listener is installed on this view, but the padding goes to targetView. Its top padding
    // becomes the system top inset plus this view's initial top padding.
    this.doOnApplyWindowInsets { v: View, windowInsets: WindowInsetsCompat, padding: Rect ->
        targetView.updatePadding(top = windowInsets.systemWindowInsetTop + padding.top)
        // When consumed, the insets returned for children carry a top of zero, so they do not pad
        // again.
        if (isConsumed) {
            val additionalTop = 0
            windowInsets.replaceSystemWindowInsets(
                windowInsets.systemWindowInsetLeft,
                additionalTop,
                windowInsets.systemWindowInsetRight,
                windowInsets.systemWindowInsetBottom
            )
        } else {
            windowInsets
        }
    }
}

private fun View.recordInitialPaddingForView() =
    Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)

fun TabLayout.addTabMargins() {
    for(i in 0 until this.tabCount) {
        // Takes the first child of the TabLayout as the container of tab views, with child i taken
        // as tab i.
        val tab = (this.getChildAt(0) as ViewGroup).getChildAt(i)
        val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
        // Sets 8dp on the left and right of each tab and clears the top and bottom margins.
        layoutParams.setMargins(context.dpToPx(8f).toInt(), 0, context.dpToPx(8f).toInt(), 0)
        tab.requestLayout()
    }
}

fun View.subscribeInitialInsets() {
    // Does nothing on API 27 and above. Below that, top padding is set to the raw inset, without
    // the initial padding.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
        doOnApplyWindowInsets { _, insets, _ ->
            setPadding(
                paddingLeft,
                insets.systemWindowInsetTop,
                paddingRight,
                paddingBottom
            )
            insets.setSystemWindowInsets(top = 0)
        }
    }
}

fun View.consumeTopInsets() {
    // Unlike subscribeInitialInsets, this adds the recorded initial top padding and runs on every
    // API level.
    doOnApplyWindowInsets { _, insets, initialPadding ->
        setPadding(
            paddingLeft,
            insets.systemWindowInsetTop + initialPadding.top,
            paddingRight,
            paddingBottom
        )
        insets.consumeSystemWindowInsetsTop()
    }
}

fun TextView.setStringKMM(stringKMM: StringKMM?) {
    // A null StringKMM sets the text to null, which shows as empty.
    this.text = stringKMM?.getString(this.context)
}

fun TextView.setLabel(
    label: LabelClubApp?,
    withStyle: Boolean = false,
    visibilityStrategy: VisibilityStrategy = VisibilityStrategy.VISIBILITY
) {
    this.setStringKMM(label?.text)
    // Treats the label as shown only if it is non-null and its isVisible is true. So a null label
    // takes the hidden branch of the strategy.
    visibilityStrategy.strategy(label?.isVisible == true).invoke(this)
    if (withStyle) {
        // The tag caches the style last applied. setTextAppearance runs only when the style
        // changes, and a null style keeps the current appearance.
        val styleTag = this.getTag(R.id.common_label_style_tag)
        val newStyleTag = label?.style?.styleResId
        if (styleTag != newStyleTag && newStyleTag != null) {
            setTag(R.id.common_label_style_tag, newStyleTag)
            TextViewCompat.setTextAppearance(this, newStyleTag)
        }
    }
}

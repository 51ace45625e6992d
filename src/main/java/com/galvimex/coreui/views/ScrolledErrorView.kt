/*
 * Shows an error message centred in a TextView. The TextView fills a NestedScrollView, which in
 * turn fills this SwipeRefreshLayout. fillViewport stretches the text to the whole screen, so
 * short messages still sit in the middle. Refresh state and the listener go straight to the
 * SwipeRefreshLayout, and translate moves only the text.
 */
package com.galvimex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvimex.components.views2.base.error.IErrorView
import com.galvimex.coreui.utils.extensions.initColor
import com.galvimex.coreui.viewmodel.ErrorMessage
import com.galvimex.kotlin.extensions.dpToPx

/**
 * An error or empty message in the middle of the screen; pulling it down refreshes.
 */
class ScrolledErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs), IErrorView, IScrollableView {

    private val message = TextView(context).apply {
        gravity = Gravity.CENTER
        // Truncated to whole pixels, e.g. 24 × 2.625 = 63 px.
        val padding = context.dpToPx(24f).toInt()
        setPadding(padding, padding, padding, padding)
    }

    init {
        initColor()
        addView(NestedScrollView(context).apply {
            isFillViewport = true
            addView(message, MATCH_PARENT, MATCH_PARENT)
        }, MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * The message is resolved with this view's context each time it is set.
     */
    fun setErrorMessage(errorMessage: ErrorMessage) {
        message.text = errorMessage.getMessage(context)
    }

    override fun setErrorRefreshing(isRefreshing: Boolean) {
        this.isRefreshing = isRefreshing
    }

    override fun setRefreshListener(listener: () -> Unit) {
        setOnRefreshListener { listener() }
    }

    override fun translate(dy: Float) {
        message.translationY = dy
    }
}

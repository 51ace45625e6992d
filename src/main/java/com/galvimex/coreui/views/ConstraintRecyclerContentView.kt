/*
 * Inflates the given layout into itself and exposes its recycler view. The refresh state and
 * refresh callback go to the layout's swipe-refresh view. When the layout has no
 * content_refresh_layout, both refresh calls do nothing.
 */
package com.galvimex.coreui.views

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.R
import com.galvimex.coreui.utils.extensions.initColor

/**
 * List content inflated from a layout holding a RecyclerView content_recycler_view and, for pull
 * to refresh, a SwipeRefreshLayout content_refresh_layout.
 */
class ConstraintRecyclerContentView(context: Context, @LayoutRes layoutRes: Int) :
    ConstraintLayout(context), IRecyclerContentView {

    /**
     * Declared before the properties below, so the tree is inflated before they look their views
     * up.
     */
    init {
        LayoutInflater.from(context).inflate(layoutRes, this, true)
    }

    /**
     * The result goes into a non-null type, so construction throws if the layout lacks
     * content_recycler_view.
     */
    override val contentRecyclerView: RecyclerView = findViewById(R.id.content_recycler_view)

    /**
     * A nullable lookup lets this view be absent; initColor runs only when it is found.
     */
    private val refreshLayout: SwipeRefreshLayout? = findViewById<SwipeRefreshLayout?>(R.id.content_refresh_layout)
        ?.apply { initColor() }

    override fun setContentRefreshing(isRefreshing: Boolean) {
        refreshLayout?.isRefreshing = isRefreshing
    }

    override fun setRefreshListener(listener: () -> Unit) {
        refreshLayout?.setOnRefreshListener { listener() }
    }
}

package com.galvimex.components.views2.base.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.components.views2.base.error.IErrorView
import com.galvimex.components.views2.base.loader.ILoaderView

/**
 * Shows one of its content, error and loader views at a time, the loader until told otherwise.
 * Each child is taken by the interface it implements, whether it comes from the layout or from
 * addViews; the refresh listener reaches the content and the error view.
 */
class ContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var contentView: IContentView? = null
        private set
    var errorView: IErrorView? = null
        private set
    var loaderView: ILoaderView? = null
        private set

    private var shown: Any? = null
    private var refreshListener: (() -> Unit)? = null

    fun addViews(contentView: IContentView) {
        addView(contentView as View, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        when (child) {
            is IContentView -> contentView = child.also { view -> refreshListener?.let { view.setRefreshListener(it) } }
            is IErrorView -> errorView = child.also { view -> refreshListener?.let { view.setRefreshListener(it) } }
            is ILoaderView -> loaderView = child.also { if (shown == null) shown = it }
        }
        updateVisibility()
    }

    fun setRefreshListener(listener: () -> Unit) {
        refreshListener = listener
        contentView?.setRefreshListener(listener)
        errorView?.setRefreshListener(listener)
    }

    fun showContent() = show(contentView)

    fun showError() = show(errorView)

    fun showLoader() = show(loaderView)

    private fun show(view: Any?) {
        shown = view
        updateVisibility()
    }

    private fun updateVisibility() {
        listOf(contentView, errorView, loaderView).forEach { (it as? View)?.isVisible = it === shown }
    }
}

/*
 * Shows a ProgressBar centred in a full-size frame as the loading state. translate moves only the
 * wheel, not the frame.
 */
package com.galvimex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.galvimex.components.views2.base.loader.ILoaderView

/**
 * A progress wheel in the middle of the screen.
 */
class LoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ILoaderView, IScrollableView {

    private val progress = ProgressBar(context)

    init {
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * Sets the offset rather than adding to it, so repeated calls with 40f leave the wheel 40 px
     * down.
     */
    override fun translate(dy: Float) {
        progress.translationY = dy
    }
}

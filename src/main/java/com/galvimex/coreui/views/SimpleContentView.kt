/*
 * Lets either an inflated layout or a ready-made view serve as IContentView. The view constructor
 * stretches the view to match this frame in both directions.
 */
package com.galvimex.coreui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.galvimex.components.views2.base.content.IContentView

/**
 * Content made of one layout or view, with no pull to refresh.
 */
class SimpleContentView : FrameLayout, IContentView {

    constructor(context: Context, @LayoutRes layoutRes: Int) : super(context) {
        LayoutInflater.from(context).inflate(layoutRes, this, true)
    }

    constructor(context: Context, view: View) : super(context) {
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}

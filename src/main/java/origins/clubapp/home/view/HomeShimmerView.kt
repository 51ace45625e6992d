/*
 * A loading placeholder that inflates the home_shimmer_view layout into itself and implements
 * ILoaderView. The init block runs after the super call of either constructor, so both ways of
 * creating it inflate the layout.
 */
package origins.clubapp.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.galvimex.components.views2.base.loader.ILoaderView
import origins.clubapp.home.R

class HomeShimmerView : FrameLayout, ILoaderView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        View.inflate(context, R.layout.home_shimmer_view, this)
    }
}

/*
 * Image view that sends its own clicks to an optional action lambda, so callers set action instead
 * of registering their own click listener.
 */
package eu.selnemex.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

open class ActionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Null means a click does nothing.
     */
    var action: (() -> Unit)? = null

    init {
        setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        action?.invoke()
    }
}

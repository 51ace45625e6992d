/*
 * Builds an oval filled with the given color, its intrinsic size set to size, wrapped in an
 * InsetDrawable padded by the four insets.
 */
package eu.selnemex.sdk.extension

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.util.Size

object Drawable {
    fun circle(size: Size, color: Int, insetLeft: Int, insetTop: Int, insetRight: Int, insetBottom: Int) =
        InsetDrawable(GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            setSize(size.width, size.height)
        }, insetLeft, insetTop, insetRight, insetBottom)
}

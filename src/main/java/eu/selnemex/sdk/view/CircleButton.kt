/*
 * Square, raised image button whose background is a filled circle tinted between a normal and a
 * highlighted color. Measuring makes the view square, using the larger side plus insets. The
 * circle is rebuilt in init, on every measure and layout pass and on each color change, so it
 * follows the current size and colors. Selected and pressed states are copied onto an optional
 * bottom label so its text can react together with the button.
 */
package eu.selnemex.sdk.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.util.Size
import android.widget.ImageView
import android.widget.TextView
import eu.selnemex.sdk.extension.Colors
import eu.selnemex.sdk.extension.Drawable
import eu.selnemex.sdk.extension.dp
import kotlin.math.max

class CircleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ActionButton(context, attrs, defStyleAttr) {

    /**
     * Extra pixels added to the square side in onMeasure; the setter only redraws, so a new value
     * changes the size at the next measure pass.
     */
    var insets: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var color = Color.WHITE
        set(value) {
            field = value
            updateBackgroundImages()
        }

    var highlightedColor = Colors.argb(1f,0.9f)
        set(value) {
            field = value
            updateBackgroundImages()
        }

    var bottomLabel: TextView? = null

    init {
        clipToOutline = true
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        translationZ = 8.dp.toFloat()
        updateBackgroundImages()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: a 40x32 measurement with insets 8 gives a 48x48 view.
        val s = max(measuredWidth, measuredHeight) + insets
        setMeasuredDimension(s, s)
        updateBackgroundImages()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateBackgroundImages()
    }

    private fun updateBackgroundImages() {
        // The circle is inset on every side by translationZ in whole pixels (8dp from init),
        // leaving that margin between the circle and the view bounds.
        val elevation = translationZ.toInt()
        // During init, width and height are still 0, so the calls from onMeasure and onLayout
        // rebuild it once the real size is known.
        background = Drawable.circle(size = Size(width, height), color = color, insetLeft = elevation, insetTop = elevation, insetRight = elevation, insetBottom = elevation)

        // color becomes the normal state and highlightedColor the highlighted state of the tint
        // list.
        backgroundTintList = Colors.states(normal = color, highlighted = highlightedColor)
    }

    override fun setImageTintList(tint: ColorStateList?) {
        super.setImageTintList(tint)
        // outlineSpotShadowColor exists only from API 28, so on older devices the shadow keeps its
        // default color.
        if (tint != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.outlineSpotShadowColor = tint.defaultColor
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        bottomLabel?.isSelected = selected
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        bottomLabel?.isPressed = pressed
    }
}

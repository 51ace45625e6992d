/*
 * Builds color ints from float components in the 0 to 1 range, and state lists for pressed,
 * focused, active and checked.
 */
package eu.selnemex.sdk.extension

import android.content.res.ColorStateList
import android.graphics.Color

internal object Colors {
    fun argb(alpha: Float, white: Float) = argb(alpha, white, white, white)
    /**
     * Each component is multiplied by 255 and truncated, so 0.5 gives 127; values are not clamped
     * here.
     */
    fun argb(alpha: Float, red: Float, green: Float, blue: Float) = Color.argb(
        (alpha * 255.0f).toInt(), (red * 255.0f).toInt(), (green * 255.0f).toInt(), (blue * 255.0f).toInt()
    )

    fun withAlpha(alpha: Float, color: Int) = Color.argb(
        (alpha * 255.0f).toInt(), Color.red(color), Color.green(color), Color.blue(color)
    )

    fun states(normal: Int, highlighted: Int = normal, checked: Int = highlighted): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_active),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )
        // ColorStateList takes the first matching entry, so pressed, focused and active beat
        // checked, and the empty set matches every other state.
        val colors = intArrayOf(highlighted, highlighted, highlighted, checked, normal)
        return ColorStateList(states, colors)
    }
}

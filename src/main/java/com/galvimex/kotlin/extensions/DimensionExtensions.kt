/*
 * Converts between dp, px and sp using the display metrics, and reads dimension attributes from
 * the theme. Every dp-to-px overload ends in Context.dpToPx.
 */
package com.galvimex.kotlin.extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * Not rounded: 16 dp at density 2.0 gives 32.0 px.
 */
fun Context.dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

fun Float.dpToPx(context: Context): Float = context.dpToPx(this)

fun Int.dpToPx(context: Context): Float = context.dpToPx(toFloat())

/**
 * Renamed on the JVM because the Float and Int extensions above compile to the same dpToPx(value,
 * Context) signatures.
 */
@JvmName("dpToPxOf")
fun dpToPx(dp: Float, context: Context): Float = context.dpToPx(dp)

@JvmName("dpToPxOf")
fun dpToPx(dp: Int, context: Context): Float = context.dpToPx(dp.toFloat())

fun pxToDp(px: Int, context: Context): Float = px / context.resources.displayMetrics.density

/**
 * scaledDensity includes the user's font scale, so the result follows the text-size setting.
 */
fun pxToSp(px: Float, context: Context): Float = px / context.resources.displayMetrics.scaledDensity

/**
 * The theme dimension in whole pixels, 0 when the theme does not define it.
 */
fun Context.getAttrDimen(@AttrRes attr: Int): Int {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return 0
    return TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
}

/*
 * Resolves colours from colour resources and theme attributes into packed ARGB ints.
 */
package com.galvimex.kotlin.extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

@ColorInt
fun Context.getColorInt(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

@ColorInt
fun Fragment.getColorInt(@ColorRes colorRes: Int): Int = requireContext().getColorInt(colorRes)

/**
 * The theme color, whether the attribute holds a color value or a color resource.
 */
@ColorInt
fun Context.getAttrColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    // A resourceId of 0 means data holds a literal colour; otherwise the colour is read from the
    // resource. If the theme lacks the attribute, both fields stay 0, so the result is 0.
    return if (value.resourceId != 0) getColorInt(value.resourceId) else value.data
}

/*
 * Turns a shown or hidden flag into a TextView action. NONE leaves the view untouched, VISIBILITY
 * switches between visible and gone, and INVISIBILITY switches between visible and invisible.
 */
package com.galvimex.coreui.utils.extensions

import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

enum class VisibilityStrategy {
    NONE,
    VISIBILITY,
    INVISIBILITY,
    ;

    fun strategy(visibility: Boolean) = when (this) {
        NONE -> { _: TextView -> }
        VISIBILITY -> { v: TextView -> v.isVisible = visibility}
        INVISIBILITY -> {v: TextView -> v.isInvisible = !visibility }
    }
}

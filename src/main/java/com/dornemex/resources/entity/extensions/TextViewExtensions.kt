/*
 * Applies a Label's text appearance, then its text resolved with the view's context.
 */
package com.dornemex.resources.entity.extensions

import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.dornemex.resources.entity.ui.Label

fun TextView.setLabelKMM(label: Label) {
    TextViewCompat.setTextAppearance(this, label.style.styleResId)
    text = label.text.getString(context)
}

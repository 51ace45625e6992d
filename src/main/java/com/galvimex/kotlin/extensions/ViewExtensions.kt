package com.galvimex.kotlin.extensions

import android.view.View
import android.view.ViewGroup

/**
 * Makes parent hold exactly count children: create adds one to the parent, surplus children are
 * removed from the end, then bind is called for each child in order.
 */
fun generateViews(parent: ViewGroup, count: Int, create: (ViewGroup) -> Unit, bind: (Int, View) -> Unit) {
    while (parent.childCount < count) {
        create(parent)
    }
    while (parent.childCount > count) {
        parent.removeViewAt(parent.childCount - 1)
    }
    for (index in 0 until count) {
        bind(index, parent.getChildAt(index))
    }
}

/*
 * Shortcut to the Context of a view holder's item view.
 */
package com.galvimex.components.adapter.recycler.utils

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.context: Context
    get() = itemView.context

package com.galvimex.components.adapter.recycler.data

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galvimex.components.adapter.R
import com.galvimex.components.adapter.recycler.decoration.CellDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem

/**
 * One row of a CompositeAdapter: its layout is the view type, id tells the same row in two lists
 * apart and data decides whether the row changed. A click on the row view goes to clickListener;
 * decoration gives the row's offsets and background through CompositeItemDecoration.
 */
abstract class Cell<T>(
    val id: Any?,
    val data: T,
    @LayoutRes val layoutRes: Int,
    val clickListener: ((ClickItem<T>) -> Unit)? = null,
    val decoration: CellDecoration<Cell<*>>? = null,
) {

    abstract fun onBind(holder: RecyclerView.ViewHolder, position: Int)

    internal fun performClick() {
        clickListener?.invoke(ClickItem(data))
    }

    /**
     * The binding cached on this view, made by bind on first use.
     */
    protected fun <B : ViewBinding> View.getViewBinding(bind: (View) -> B): B {
        @Suppress("UNCHECKED_CAST")
        return getTag(R.id.composite_adapter_viewbinding_tag) as? B
            ?: bind(this).also { setTag(R.id.composite_adapter_viewbinding_tag, it) }
    }
}

/*
 * Shows a content view holding a RecyclerView. createContentView builds it and runs initRecycler,
 * which attaches a fresh CompositeAdapter and keeps it in adapter until onDestroyView clears it.
 * Subclasses fill adapter between those points.
 */
package com.galvimex.coreui.fragments

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.R
import com.galvimex.coreui.views.ConstraintRecyclerContentView

/**
 * A content fragment whose content is one list of cells.
 */
abstract class BaseRecycler3Fragment<State, OutputEvent> : BaseContent3Fragment<State, OutputEvent>() {
    protected var adapter: CompositeAdapter? = null

    /**
     * The as? cast gives null when the parent's content view is not a recycler view, and
     * requireContentView then throws IllegalStateException.
     */
    override val contentView: IRecyclerContentView? get() = super.contentView as? IRecyclerContentView

    override fun requireContentView(): IRecyclerContentView = checkNotNull(contentView)

    override fun createContentView(context: Context): IRecyclerContentView? =
        ConstraintRecyclerContentView(context, R.layout.common_recycler_content).also { initRecycler(it) }

    open fun initRecycler(contentView: IRecyclerContentView) {
        // Each call makes a new adapter and replaces the field, so a rebuilt content view never
        // shares the old adapter.
        val adapter = CompositeAdapter().also { adapter = it }
        contentView.contentRecyclerView.apply {
            // A layout manager already set, for example from the layout file, is kept.
            if (layoutManager == null) layoutManager = LinearLayoutManager(context)
            // Inside apply, this.adapter is the RecyclerView's property, and the right side is the
            // local adapter.
            this.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is gone, adapter reads as null until the next content view is built.
        adapter = null
    }
}

/*
 * A picker dialog in which one CompositeAdapter, made with the fragment, outlives each view.
 * onViewCreated attaches it to the list, and onDestroyView detaches it, so it can be refilled
 * across view recreations. Subclasses call setTitle once the view exists.
 */
package com.galvimex.coreui.fragments.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.coreui.R

/**
 * A dialog with a title, a close button and a list of cells; the subclass fills adapter and
 * decides what closing does.
 */
abstract class AbstractPickerDialogFragment : DialogFragment() {

    val adapter = CompositeAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.coreui_picker_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.content_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            // Within apply, a bare adapter names the RecyclerView's property, so the fragment's
            // field needs the qualified this.
            adapter = this@AbstractPickerDialogFragment.adapter
        }
        view.findViewById<View>(R.id.close).setOnClickListener { onCloseClicked() }
    }

    override fun onDestroyView() {
        // Setting null unregisters the list from the long-lived adapter. It runs before super
        // while the view can still be reached.
        view?.findViewById<RecyclerView>(R.id.content_recycler_view)?.adapter = null
        super.onDestroyView()
    }

    fun setTitle(@StringRes titleRes: Int) {
        // Before onCreateView or after the view is destroyed, view is null and the title is not
        // set, so calls belong in onViewCreated or later.
        view?.findViewById<TextView>(R.id.title)?.setText(titleRes)
    }

    abstract fun onCloseClicked()
}

package com.galvimex.coreui.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * A page standing in for a screen that does not exist: it only shows its text.
 */
class FakeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = arguments?.getString(EXTRA_TEXT)
        }

    companion object {
        private const val EXTRA_TEXT = "fake_text"

        fun newInstance(text: String) = FakeFragment().apply { arguments = bundleOf(EXTRA_TEXT to text) }
    }
}

package com.galvimex.coreui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * A fragment whose view is inflated from layoutId.
 */
abstract class BaseFragment : DeepLinkFragment() {

    @get:LayoutRes
    abstract val layoutId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    /**
     * Asked by the activity first on back; true when the fragment handled it.
     */
    open fun onBackPressed(): Boolean = false
}

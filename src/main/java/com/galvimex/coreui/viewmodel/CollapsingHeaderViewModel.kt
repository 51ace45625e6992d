package com.galvimex.coreui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The state of a collapsing header, posted by the screen owning it, so that its pages can keep
 * their content clear of it.
 */
class CollapsingHeaderViewModel : ViewModel() {

    data class HeaderData(val offset: Int, val totalScrollRange: Int)

    val headerData = MutableLiveData<HeaderData>()
}

package com.galvimex.coreui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The height in px of the bottom menu, posted by the screen showing it, so that screens under
 * it can keep their last rows above it.
 */
class BottomMenuHeightViewModel : ViewModel() {
    val bottomMenuHeight = MutableLiveData<Int>()
}

package com.galvimex.coreui.utils

import android.app.Application
import com.galvimex.kotlin.extensions.dpToPx

/**
 * Resource values for view models, which hold no context of their own.
 */
class ResourceProvider(private val app: Application) {
    fun dpToPx(dp: Float): Float = app.dpToPx(dp)
}

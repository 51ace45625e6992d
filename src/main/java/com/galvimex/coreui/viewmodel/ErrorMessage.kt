/*
 * An error text is either a string resource id, looked up through the given context only when
 * shown, or a fixed string that is returned unchanged.
 */
package com.galvimex.coreui.viewmodel

import android.content.Context
import androidx.annotation.StringRes

/**
 * A message an error view shows.
 */
sealed class ErrorMessage {
    abstract fun getMessage(context: Context): String
}

class ResourceErrorMessage(@StringRes private val messageRes: Int) : ErrorMessage() {
    override fun getMessage(context: Context): String = context.getString(messageRes)
}

class StringErrorMessage(private val message: String) : ErrorMessage() {
    override fun getMessage(context: Context): String = message
}

package com.dornemex.resources.entity

import android.content.Context
import androidx.compose.runtime.Composable
import java.io.Serializable

/**
 * A text the shared code hands to the UI, resolved to a String on the platform.
 */
abstract class StringKMM : Serializable {
    abstract fun getString(context: Context): String

    @Composable
    abstract fun getString(): String

    companion object {
        fun fromText(text: String): StringKMM = SimpleTextStringKMM(text)
    }
}

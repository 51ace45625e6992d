/*
 * Holds literal text that both paths return unchanged, with no resource lookup.
 */
package com.dornemex.resources.entity

import android.content.Context
import androidx.compose.runtime.Composable

data class SimpleTextStringKMM(val text: String) : StringKMM() {
    override fun getString(context: Context): String {
        return text
    }

    @Composable
    override fun getString(): String {
        return text
    }
}

/*
 * Wraps another StringKMM and uppercases its text only after resolving it, so resource lookup and
 * formatting finish before case conversion.
 */
package com.dornemex.resources.entity

import android.content.Context
import androidx.compose.runtime.Composable

private data class UppercasedStringKMM(
    private val text: StringKMM,
) : StringKMM() {
    override fun getString(context: Context): String {
        return text.getString(context).uppercase()
    }

    @Composable
    override fun getString(): String {
        return text.getString().uppercase()
    }
}

/**
 * Conversion is deferred until getString is called.
 */
fun StringKMM.uppercase(): StringKMM = UppercasedStringKMM(this)

/*
 * Joins two StringKMM values, resolving each on demand and appending b after a on both paths.
 */
package com.dornemex.resources.entity

import android.content.Context
import androidx.compose.runtime.Composable

private data class ConcatStringKMM(
    private val a: StringKMM,
    private val b: StringKMM,
) : StringKMM() {
    override fun getString(context: Context): String {
        return a.getString(context) + b.getString(context)
    }

    @Composable
    override fun getString(): String {
        return a.getString() + b.getString()
    }
}

/**
 * Chaining nests the pairs, so a + b + c becomes ((a, b), c).
 */
operator fun StringKMM.plus(other: StringKMM): StringKMM = ConcatStringKMM(this, other)

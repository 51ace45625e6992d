/*
 * Resolves an Android string resource whose format arguments are other StringKMM values. Each
 * argument is resolved first, through a Context outside composition or through stringResource
 * inside it.
 */
package com.dornemex.resources.entity

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

data class AndroidStringKMM(
    private val textResId: Int,
    private val args: List<StringKMM>,
) : StringKMM() {
    /**
     * Turns the varargs into a list, so data-class equality compares the argument contents rather
     * than array identity.
     */
    constructor(textResId: Int, vararg args: StringKMM) : this(textResId, args.toList())

    override fun getString(context: Context): String {
        // Arguments are spread in list order, which must match the resource's placeholders.
        return context.getString(textResId, *args.map { it.getString(context) }.toTypedArray())
    }

    @Composable
    override fun getString(): String {
        return stringResource(id = textResId, *args.map { it.getString() }.toTypedArray())
    }
}

/*
 * Pairs a style resource id with an optional composable getter that supplies the TextStyle.
 */
package com.dornemex.resources.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import java.io.Serializable

data class TextStyleKMM(
    val styleResId: Int,
    private val textStyleGetter: (@Composable () -> TextStyle)? = null,
) : Serializable {
    @Composable
    fun getTextStyle(): TextStyle {
        // Throws NullPointerException when no getter was given.
        return textStyleGetter!!.invoke()
    }
}

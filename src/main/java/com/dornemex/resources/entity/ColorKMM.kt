/*
 * Pairs a color resource id with an optional composable getter that supplies the actual Color.
 */
package com.dornemex.resources.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import java.io.Serializable

data class ColorKMM(
    val colorResId: Int,
    private val colorGetter: (@Composable () -> Color)? = null,
) : Serializable {
    @Composable
    fun getColor(): Color {
        // Throws NullPointerException when no getter was given.
        return colorGetter!!.invoke()
    }

    companion object
}

val ColorKMMTransparentColor: @Composable () -> Color = { Color.Transparent }

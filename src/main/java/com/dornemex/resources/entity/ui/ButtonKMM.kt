/*
 * Holds a button's background, label and enabled flag, and performClick forwards to the private
 * ClickHandler.
 */
package com.dornemex.resources.entity.ui

import com.galvimex.rooibos.Swift
import com.dornemex.resources.entity.util.ClickHandler

@Swift
public data class ButtonKMM(
        val background: BackgroundKMM,
        val label: Label,
        val isEnabled: Boolean = true,
        private val clickHandler: ClickHandler
) {
    fun performClick() {
        clickHandler.click()
    }
}

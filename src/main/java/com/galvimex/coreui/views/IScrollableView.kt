package com.galvimex.coreui.views

/**
 * A full-screen state view whose content can be moved, e.g. to stay centred above the bottom menu.
 */
interface IScrollableView {
    fun translate(dy: Float)
}

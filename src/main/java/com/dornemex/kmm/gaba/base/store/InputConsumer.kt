/*
 * Callback that takes an input and passes it on for processing.
 */
package com.dornemex.kmm.gaba.base.store

fun interface InputConsumer<Input> {
    fun proceed(input: Input)
}

package com.dornemex.kmm.gaba.base.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

interface GabaRuntime<State, OutputEvent, Input> {
    val initialState: State
    val scope: CoroutineScope
    val state: SharedFlow<State>
    val outputEvents: SharedFlow<OutputEvent>

    fun start()

    fun proceed(input: Input)

    fun cancel()

    /**
     * Proceeds the input a state of another runtime maps to; null drops it.
     */
    fun <T> stateEffect(mapper: (T) -> Input?): suspend (T) -> Unit = { value -> mapper(value)?.let { proceed(it) } }

    /**
     * Proceeds the input an event of another runtime maps to; null drops it.
     */
    fun <T> eventEffect(mapper: (T) -> Input?): suspend (T) -> Unit = { value -> mapper(value)?.let { proceed(it) } }
}

/*
 * Wraps a Flow or StateFlow in a plain class; asFlow returns the same flow untouched.
 */
package com.dornemex.kmm.gaba.wrappers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Flows as the stores hand them to the UI.
 */
class FlowWrapper<T>(private val origin: Flow<T>) {
    fun asFlow(): Flow<T> = origin
}

class StateFlowWrapper<T>(private val origin: StateFlow<T>) {
    /**
     * Current value, read without collecting.
     */
    val value: T get() = origin.value

    fun asFlow(): StateFlow<T> = origin
}

fun <T> Flow<T>.wrap(): FlowWrapper<T> = FlowWrapper(this)

fun <T> StateFlow<T>.wrap(): StateFlowWrapper<T> = StateFlowWrapper(this)

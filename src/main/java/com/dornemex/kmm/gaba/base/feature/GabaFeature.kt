package com.dornemex.kmm.gaba.base.feature

import com.dornemex.kmm.gaba.base.next3.Next3
import kotlinx.coroutines.CoroutineScope

/**
 * The business logic a runtime runs: inputs are reduced one by one into a new state, commands
 * and output events.
 */
interface GabaFeature<State, OutputEvent, Input> {
    fun reduce(currentState: State, input: Input): Next3<State, OutputEvent, Input>

    fun initialInputs(state: State): List<Input>? = emptyList()

    fun doOnCancel(scope: CoroutineScope, state: State) {}
}

interface SimpleGabaFeature<State, OutputEvent, Input> : GabaFeature<State, OutputEvent, Input>

/*
 * Links binders so that one runtime can react to another. Each observe call launches a coroutine
 * in this binder's runtime scope. That coroutine collects the source binder's state or output
 * events and runs each one through the runtime's stateEffect or eventEffect, built from the given
 * mapper. Collection lasts until that scope is cancelled or the source flow completes.
 */
package com.dornemex.kmm.gaba.base.store.binder

import com.dornemex.kmm.gaba.base.runtime.GabaRuntime
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class GabaBinder<State : Any,
        OutputEvent : Any,
        Input : Any> {
    internal abstract val runtime: GabaRuntime<State, OutputEvent, Input>

    fun <State1 : Any> observeStateFrom(
        source: GabaBinder<State1, *, *>,
        observeBy: (State1) -> Any? = { it },
        observerMapper: (State1) -> Input?
    ) {
        val runtime = runtime
        with(runtime) {
            scope.launch {
                source.runtime.state
                    .distinctUntilChangedBy(observeBy)
                    .onEach(stateEffect(observerMapper))
                    .collect()
            }
        }
    }

    fun <OutputEvent1 : Any> observeEventsFrom(
        source: GabaBinder<*, OutputEvent1, *>,
        observerMapper: (OutputEvent1) -> Input?
    ) {
        val runtime = runtime
        with(runtime) {
            scope.launch {
                source.runtime.outputEvents
                    .onEach(eventEffect(observerMapper))
                    .collect()
            }
        }
    }
}

/*
 * Takes a runtime, starts it at construction and exposes a UI-facing store, created on first
 * access, that maps the runtime's state and events through the given mappers.
 */
package com.dornemex.kmm.gaba.base.store.binder

import com.dornemex.kmm.gaba.base.runtime.GabaRuntime
import com.dornemex.kmm.gaba.base.store.EventUiMapper
import com.dornemex.kmm.gaba.base.store.StateUiMapper
import com.dornemex.kmm.gaba.base.store.Store

class StoreBinder<UiState : Any,
        UiOutputEvent : Any,
        State : Any,
        OutputEvent : Any,
        Input : Any>(
    override val runtime: GabaRuntime<State, OutputEvent, Input>,
    uiStateMapper: StateUiMapper<State, UiState>,
    uiEventMapper: EventUiMapper<OutputEvent, UiOutputEvent>,
) : GabaBinder<State, OutputEvent, Input>() {
    /**
     * Runs at construction, before the lazy store can be read, so the runtime has already started
     * when the store first subscribes.
     */
    init {
        runtime.start()
    }

    val store: Store<UiState, UiOutputEvent> by lazy {
        StoreBinderStore(
            binder = this,
            uiStateMapper = uiStateMapper,
            uiEventMapper = uiEventMapper
        )
    }
}

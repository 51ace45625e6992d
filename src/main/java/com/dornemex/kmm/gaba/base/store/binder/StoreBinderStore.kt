/*
 * Adapts a binder's runtime into a Store of UI types. Output events are mapped one by one. State
 * is filtered by the mapper's proceedIfChanged key, then mapped. Cancelling the store cancels the
 * runtime it shares with the binder.
 */
package com.dornemex.kmm.gaba.base.store.binder

import com.dornemex.kmm.gaba.base.store.EventUiMapper
import com.dornemex.kmm.gaba.base.store.StateUiMapper
import com.dornemex.kmm.gaba.base.store.Store
import com.dornemex.kmm.gaba.wrappers.FlowWrapper
import com.dornemex.kmm.gaba.wrappers.StateFlowWrapper
import com.dornemex.kmm.gaba.wrappers.wrap
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class StoreBinderStore<UiState : Any,
        UiOutputEvent : Any,
        State : Any,
        OutputEvent : Any,
        Input : Any>(
    private val binder: StoreBinder<UiState, UiOutputEvent, State, OutputEvent, Input>,
    uiStateMapper: StateUiMapper<State, UiState>,
    uiEventMapper: EventUiMapper<OutputEvent, UiOutputEvent>,
) : Store<UiState, UiOutputEvent>() {

    override val outputEvents: FlowWrapper<UiOutputEvent> =
        binder.runtime.outputEvents
            .map { uiEventMapper.mapFrom(it) }
            .wrap()

    override val state: StateFlowWrapper<UiState> =
        binder.runtime.state
            .distinctUntilChangedBy { uiStateMapper.proceedIfChanged(it) }
            .map { uiStateMapper.mapFrom(it) }
            .stateIn(
                scope = binder.runtime.scope,
                started = SharingStarted.Lazily,
                initialValue = uiStateMapper.mapFrom(binder.runtime.initialState)
            ).wrap()

    override fun cancel() {
        binder.runtime.cancel()
    }
}

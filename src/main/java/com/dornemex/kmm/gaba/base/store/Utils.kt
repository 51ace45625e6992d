/*
 * Builds a runtime from a feature, an initial state and a scope, then wraps it with UI mappers in
 * a store binder. Each mapper factory receives an InputConsumer that forwards inputs to the
 * runtime, so mappers can send inputs back. The extension overloads on SimpleGabaFeature and the
 * createStore variants all lead to the two-mapper top-level createStoreBinder, which does the
 * construction; createStore keeps only the binder's store.
 */
package com.dornemex.kmm.gaba.base.store

import com.dornemex.kmm.gaba.base.feature.GabaFeature
import com.dornemex.kmm.gaba.base.feature.SimpleGabaFeature
import com.dornemex.kmm.gaba.base.runtime.GabaRuntimeImpl
import com.dornemex.kmm.gaba.base.store.binder.StoreBinder
import com.dornemex.kmm.gaba.createStoreScope
import kotlinx.coroutines.CoroutineScope

/**
 * Overload with the receiver as the feature; output events reach the UI unchanged through the
 * single-mapper top-level builder.
 */
fun <UiState : Any, State : Any, OutputEvent : Any, Input : Any> SimpleGabaFeature<State, OutputEvent, Input>.createStoreBinder(
    initialState: State,
    scope: CoroutineScope = createStoreScope(),
    block: (InputConsumer<Input>)->StateUiMapper<State, UiState>
): StoreBinder<UiState, OutputEvent, State, OutputEvent, Input> = createStoreBinder(
    this,
    initialState,
    scope,
    block
)

/**
 * Same as the top-level two-mapper builder, with the receiver used as the feature.
 */
fun <UiState : Any, UiOutputEvent : Any, State : Any, OutputEvent : Any, Input : Any> SimpleGabaFeature<State, OutputEvent, Input>.createStoreBinder(
    initialState: State,
    scope: CoroutineScope = createStoreScope(),
    stateBlock: (InputConsumer<Input>)->StateUiMapper<State, UiState>,
    eventBlock: (InputConsumer<Input>)->EventUiMapper<OutputEvent, UiOutputEvent>,
): StoreBinder<UiState, UiOutputEvent, State, OutputEvent, Input> = createStoreBinder(
    this,
    initialState,
    scope,
    stateBlock,
    eventBlock
)


/**
 * Builds a binder and keeps only its store; the scope defaults to createStoreScope().
 */
fun <UiState : Any, State : Any, OutputEvent : Any, Input : Any> SimpleGabaFeature<State, OutputEvent, Input>.createStore(
    initialState: State,
    scope: CoroutineScope = createStoreScope(),
    block: (InputConsumer<Input>)->StateUiMapper<State, UiState>
) : Store<UiState, OutputEvent> = createStoreBinder(initialState, scope, block).store

/**
 * Two-mapper counterpart of the overload above, returning a store whose output events are mapped
 * by the event mapper.
 */
fun <UiState : Any, UiOutputEvent : Any, State : Any, OutputEvent : Any, Input : Any> SimpleGabaFeature<State, OutputEvent, Input>.createStore(
    initialState: State,
    scope: CoroutineScope = createStoreScope(),
    stateBlock: (InputConsumer<Input>)->StateUiMapper<State, UiState>,
    eventBlock: (InputConsumer<Input>)->EventUiMapper<OutputEvent, UiOutputEvent>
) : Store<UiState, UiOutputEvent> = createStoreBinder(initialState, scope, stateBlock, eventBlock).store


// output events are passed to the UI unchanged
fun <UiState : Any, State : Any, OutputEvent : Any, Input : Any> createStoreBinder(
    feature: GabaFeature<State, OutputEvent, Input>,
    initialState: State,
    scope: CoroutineScope = createStoreScope(),
    block: (InputConsumer<Input>)->StateUiMapper<State, UiState>
): StoreBinder<UiState, OutputEvent, State, OutputEvent, Input> = createStoreBinder(
    feature,
    initialState,
    scope,
    block,
    eventBlock = { EventUiMapper { it } }
)

/**
 * Both factories get the same consumer. Arguments are evaluated left to right, so the state mapper
 * is created before the event mapper, and both exist before StoreBinder is built.
 */
fun <UiState : Any, UiOutputEvent : Any, State : Any, OutputEvent : Any, Input : Any> createStoreBinder(
    feature: GabaFeature<State, OutputEvent, Input>,
    initialState: State,
    scope: CoroutineScope = createStoreScope(),
    stateBlock: (InputConsumer<Input>)->StateUiMapper<State, UiState>,
    eventBlock: (InputConsumer<Input>)->EventUiMapper<OutputEvent, UiOutputEvent>
): StoreBinder<UiState, UiOutputEvent, State, OutputEvent, Input> =
    GabaRuntimeImpl(initialState, scope, feature = feature).let { runtime ->
        val pass = InputConsumer<Input> { runtime.proceed(it) }
        StoreBinder(runtime, stateBlock(pass), eventBlock(pass))
}

/**
 * Shortcut taking the feature first; it returns the store of a binder whose output events pass
 * through unchanged.
 */
fun <UiState : Any, State : Any, OutputEvent : Any, Input : Any> createStore(
    feature: GabaFeature<State, OutputEvent, Input>,
    initialState: State,
    scope: CoroutineScope = createStoreScope(),
    mapFromState: (InputConsumer<Input>) -> StateUiMapper<State, UiState>
): Store<UiState, OutputEvent> = createStoreBinder(feature, initialState, scope, mapFromState).store

/*
 * Adapts a deprecated two-step feature model to the runtime. A subclass supplies `reduce` for the
 * next state and commands, and `produceEvent` for an optional output event. `start` joins these
 * into a `GabaFeature` for a `GabaRuntimeImpl` and starts it. `start` must run exactly once before
 * `toStore`, `observeStateFrom` or `observeEventsFrom`, which otherwise throw.
 */
package com.dornemex.kmm.gaba.base.feature

import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next3.Next3
import com.dornemex.kmm.gaba.base.runtime.GabaRuntime
import com.dornemex.kmm.gaba.base.runtime.GabaRuntimeImpl
import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.kmm.gaba.base.store.Store
import com.dornemex.kmm.gaba.base.store.binder.GabaBinder
import com.dornemex.kmm.gaba.createStoreScope
import com.dornemex.kmm.gaba.wrappers.FlowWrapper
import com.dornemex.kmm.gaba.wrappers.StateFlowWrapper
import com.dornemex.kmm.gaba.wrappers.wrap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@Deprecated("Use com.dornemex.kmm.gaba.base.feature.SimpleGabaFeature")
@Suppress("DEPRECATION")
abstract class Feature<State : Any, OutputEvent : Any, Input : Any> : GabaBinder<State, OutputEvent, Input>() {

    /**
     * Only `start` sets this flag, and no code here clears it, so a feature starts at most once.
     */
    private var isStarted: Boolean = false
    private lateinit var _runtime: GabaRuntimeImpl<State, OutputEvent, Input>
    private lateinit var scope: CoroutineScope
    private lateinit var initialState: State

    override val runtime: GabaRuntime<State, OutputEvent, Input> get() = _runtime

    fun isStarted() = isStarted

    /**
     * Only the `state` and `cmdList` of the returned `Next2` are carried into the runtime's
     * `Next3`.
     */
    abstract fun reduce(state: State, input: Input): Next2<State, Input>

    /**
     * Returning null means no event for this input. A non-null value becomes the single event of
     * that step.
     */
    abstract fun produceEvent(state: State, input: Input): OutputEvent?

    abstract fun initialInputs(state: State): List<Input>

    open fun doOnCancel(scope: CoroutineScope, state: State) = Unit

    @Deprecated("Use SimpleGabaFeature instead")
    fun start(
        initialState: State,
        scope: CoroutineScope = createStoreScope(),
    ): Feature<State, OutputEvent, Input> {
        // The check runs before any field is assigned, so a second call throws and leaves the
        // running runtime and scope untouched.
        if (isStarted) throw Exception("Feature already started")
        this.scope = scope
        this.initialState = initialState
        isStarted = true
        _runtime = GabaRuntimeImpl<State, OutputEvent, Input>(
            initialState = initialState,
            scope = scope,
            feature = object : GabaFeature<State, OutputEvent, Input> {
                override fun reduce(state: State, input: Input): Next3<State, OutputEvent, Input> {
                    val next = this@Feature.reduce(state, input)
                    // `produceEvent` gets the same pre-reduction state that `reduce` received, not
                    // `next.state`. For example, with a counter at 3 and an increment input, it
                    // sees 3, not 4.
                    val o = this@Feature.produceEvent(state, input)
                    return Next3(
                        state = next.state,
                        cmdList = next.cmdList,
                        outputEventList = listOfNotNull(o)
                    )
                }

                override fun initialInputs(state: State): List<Input> {
                    return this@Feature.initialInputs(state)
                }

                override fun doOnCancel(scope: CoroutineScope, state: State) {
                    this@Feature.doOnCancel(
                        scope = scope,
                        state = state
                    )
                }
            }
        )
        // Called only after _runtime is assigned, since runtime reads the lateinit field.
        runtime.start()
        return this
    }

    @Deprecated("Use SimpleGabaFeature instead")
    fun <UIState> toStore(
        uiMapper: (InputConsumer<Input>, State) -> UIState
    ): Store<UIState, OutputEvent> {
        checkIsStarted()
        // Each UI callback sent through this consumer goes straight to `runtime.proceed`, so
        // `uiMapper` can embed input senders in the UI state.
        val consumer = InputConsumer<Input> { runtime.proceed(it) }
        return object : Store<UIState, OutputEvent>() {
            /**
             * Events are forwarded from the runtime's flow as they are, with no mapping.
             */
            override val outputEvents: FlowWrapper<OutputEvent> = runtime.outputEvents.wrap()

            // UI state mapped from the feature state, shared lazily in the feature scope
            override val state: StateFlowWrapper<UIState> = runtime.state
                .map { uiMapper(consumer, it) }
                .stateIn(
                    scope,
                    SharingStarted.Lazily,
                    uiMapper(consumer, initialState)
                ).wrap()

            /**
             * Cancelling the store cancels the whole feature runtime, not just this UI view, yet
             * `isStarted` stays true.
             */
            override fun cancel() {
                runtime.cancel()
            }
        }
    }

    @Deprecated("Use SimpleGabaFeature instead")
    fun <State1 : Any> observeStateFrom(
        source: Feature<State1, *, *>,
        observeBy: (State1) -> Any = { it },
        observerMapper: (State1) -> Input?
    ) {
        // Only this feature is checked. The source's started state is not verified here.
        checkIsStarted()
        super.observeStateFrom(source, observeBy, observerMapper)
    }

    @Deprecated("Use SimpleGabaFeature instead")
    fun <OutputEvent1 : Any> observeEventsFrom(
        source: Feature<*, OutputEvent1, *>,
        observerMapper: (OutputEvent1) -> Input?
    ) {
        // Mappings that return null are passed to the binder, which decides whether an input is
        // sent.
        checkIsStarted()
        super.observeEventsFrom(source, observerMapper)
    }

    private fun checkIsStarted() {
        if (!isStarted) {
            throw Exception("Feature is not started. Have you invoke .start() function?")
        }
    }

}

/*
 * Runs a small counter feature through the Gaba runtime to check two things. Inputs are reduced
 * one at a time in the order they are sent, and each Add produces an event. A later load command
 * makes the runtime drop the result of an earlier one that is still running. Each test builds a
 * store whose state pairs the input consumer with the current CounterState, and cancels it at the
 * end.
 */
package com.dornemex.kmm.gaba

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class GabaRuntimeTest {

    sealed interface In {
        data class Add(val n: Int) : In
        data class Load(val value: Int, val delayMillis: Long) : In
        data class Loaded(val value: Int) : In
    }

    data class CounterState(val sum: Int = 0, val loaded: List<Int> = emptyList())

    /**
     * Waits delayMillis in the scope it is given, then feeds Loaded(value) back into the reducer;
     * the returned Job is what the runtime can cancel.
     */
    class LoadCmd(private val value: Int, private val delayMillis: Long) : GabaCmd<In>() {
        override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<In>): Job =
            scope.launch { delay(delayMillis); dispatcher(In.Loaded(value)) }
    }

    class CounterFeature : Feature<CounterState, String, In>() {
        /**
         * Multiplying the sum by ten before adding records the order in the digits. From 0, the
         * initial Add(1) gives 1, Add(2) gives 12 and Add(3) gives 123; any other order gives a
         * different number.
         */
        override fun reduce(state: CounterState, input: In): Next2<CounterState, In> = when (input) {
            is In.Add -> next(state.copy(sum = state.sum * 10 + input.n))
            is In.Load -> next(state, LoadCmd(input.value, input.delayMillis))
            is In.Loaded -> next(state.copy(loaded = state.loaded + input.value))
        }

        override fun produceEvent(state: CounterState, input: In): String? = (input as? In.Add)?.let { "added ${it.n}" }

        override fun initialInputs(state: CounterState): List<In> = listOf(In.Add(1))
    }

    @Test
    fun inputsAreReducedInOrderAndStateAndEventsGoOut() = runBlocking {
        val store = CounterFeature().start(CounterState()).toStore { consumer, state -> consumer to state }
        val events = mutableListOf<String>()
        // Started undispatched, so the collector subscribes before runBlocking moves on and no
        // event is emitted before anyone listens.
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { store.outputEvents.asFlow().collect { events += it } }
        withTimeout(5000) {
            // the initial input's event arrives once the events are shared
            while ("added 1" !in events) delay(10)
            store.state.value.first.proceed(In.Add(2))
            store.state.value.first.proceed(In.Add(3))
            // 1 first, then 2 and 3 in the order they were sent
            assertEquals(123, store.state.asFlow().first { it.second.sum == 123 }.second.sum)
            while ("added 3" !in events) delay(10)
        }
        assertEquals(listOf("added 2", "added 3"), events.takeLast(2))
        collector.cancel()
        store.cancel()
    }

    @Test
    fun newerCommandWithTheSameKeyCancelsTheRunningOne() = runBlocking {
        val store = CounterFeature().start(CounterState()).toStore { consumer, state -> consumer to state }
        store.state.value.first.proceed(In.Load(value = 1, delayMillis = 1000))
        store.state.value.first.proceed(In.Load(value = 2, delayMillis = 10))
        withTimeout(5000) { store.state.asFlow().first { it.second.loaded.isNotEmpty() } }
        // Waits past the first load's 1000 ms delay, so its Loaded would have been reduced by now
        // had it not been dropped.
        delay(1200)
        // the first load's late result is dropped
        assertEquals(listOf(2), store.state.value.second.loaded)
        store.cancel()
    }
}

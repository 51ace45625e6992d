/*
 * Base for a store that exposes state as a wrapped state flow and output events as a wrapped flow,
 * and that can be cancelled.
 */
package com.dornemex.kmm.gaba.base.store

import com.dornemex.kmm.gaba.wrappers.FlowWrapper
import com.dornemex.kmm.gaba.wrappers.StateFlowWrapper

abstract class Store<State, OutputEvent> {

    abstract val state: StateFlowWrapper<State>
    abstract val outputEvents: FlowWrapper<OutputEvent>
    abstract fun cancel()
}

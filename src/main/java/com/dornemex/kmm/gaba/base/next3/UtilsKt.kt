/*
 * Builds and transforms Next3 results. Extensions on a state wrap it with command and output-event
 * lists, and extensions on a Next3 append to those lists through copy. nextInputCmd turns an input
 * into a command that dispatches it again later. The map family rewrites the state, the input type
 * of each command and each event in one pass, and its three shortcuts pass the other two parts
 * through unchanged.
 */
package com.dornemex.kmm.gaba.base.next3

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.uniqueCmd
import kotlinx.coroutines.launch

/**
 * The vararg array is turned into a list with toList, so the other list starts empty.
 */
public fun <State : Any, Input, OutputEvent> State.nextCmd(vararg cmd: GabaCmd<Input>): Next3<State, OutputEvent, Input> =
        Next3(this, cmdList = cmd.toList())

public fun <State : Any, Input, OutputEvent> State.nextEvent(vararg outputEvent: OutputEvent): Next3<State, OutputEvent, Input> =
        Next3(this, outputEventList = outputEvent.toList())

public fun <State : Any, Input, OutputEvent> State.next(
        cmd: Iterable<GabaCmd<Input>> = emptyList(),
        outputEvent: Iterable<OutputEvent> = emptyList(),
): Next3<State, OutputEvent, Input> =
        Next3(this, cmd.toList(), outputEvent.toList())

/**
 * New commands are added after the existing ones, so their order is kept, and copy leaves the
 * state and events as they were.
 */
public fun <State, Input, OutputEvent> Next3<State, OutputEvent, Input>.nextCmd(vararg cmd: GabaCmd<Input>): Next3<State, OutputEvent, Input> =
        copy(cmdList = cmdList + cmd)

public fun <State, Input, OutputEvent> Next3<State, OutputEvent, Input>.nextEvent(vararg outputEvent: OutputEvent): Next3<State, OutputEvent, Input> =
        copy(outputEventList = outputEventList + outputEvent)

/**
 * A delay of 0 still goes through a launched coroutine, so the input is dispatched later rather
 * than inside the current call.
 */
public fun <State : Any, Input : Any, OutputEvent> State.nextInput(input: Input): Next3<State, OutputEvent, Input> = nextInputDelayed(input, delay = 0)

public fun <State : Any, Input : Any, OutputEvent> State.nextInputDelayed(
        input: Input,
        delay: Long,
): Next3<State, OutputEvent, Input> {
    // A negative delay such as -1 makes require throw IllegalArgumentException before any command
    // is built.
    require(delay >= 0)
    return Next3(this, cmdList = listOf(nextInputCmd(input, delay)))
}

public fun <State, Input : Any, OutputEvent> Next3<State, OutputEvent, Input>.nextInput(input: Input): Next3<State, OutputEvent, Input> =
        nextInputDelayed(input, 0)

public fun <State, Input : Any, OutputEvent> Next3<State, OutputEvent, Input>.nextInputDelayed(
        input: Input,
        delay: Long,
): Next3<State, OutputEvent, Input> {
    require(delay >= 0)
    return copy(cmdList = cmdList + nextInputCmd(input, delay))
}

// Feeds [input] back through the dispatcher once [delay] has passed.
public fun <Input : Any> nextInputCmd(
        input: Input,
        delay: Long = 0,
): GabaCmd<Input> =
        uniqueCmd { dispatcher -> launch { kotlinx.coroutines.delay(delay); dispatcher.dispatch(input) } }

/**
 * inputMapper is crossinline because it runs inside the lambda passed to each command's map, not
 * in this function body. For example, two commands and three events give two mapped commands and
 * three mapped events.
 */
public inline fun <State1, Input1 : Any, OutputEvent1, State2, Input2, OutputEvent2> Next3<State1, OutputEvent1, Input1>.map(
        stateMapper: (State1) -> State2,
        crossinline inputMapper: (Input1) -> Input2,
        eventMapper: (OutputEvent1) -> OutputEvent2,
): Next3<State2, OutputEvent2, Input2> =
        Next3(stateMapper(state), cmdList.map { it.map { i -> inputMapper(i) } }, outputEventList.map { eventMapper(it) })

public inline fun <State1, Input1 : Any, OutputEvent1, State2> Next3<State1, OutputEvent1, Input1>.mapState(
        stateMapper: (State1) -> State2,
): Next3<State2, OutputEvent1, Input1> =
        map(stateMapper, inputMapper = { it }, eventMapper = { it })

public inline fun <State1, Input1 : Any, OutputEvent1, Input2> Next3<State1, OutputEvent1, Input1>.mapInput(
        crossinline inputMapper: (Input1) -> Input2,
): Next3<State1, OutputEvent1, Input2> =
        map(stateMapper = { it }, inputMapper, eventMapper = { it })

public inline fun <State1, Input1 : Any, OutputEvent1, OutputEvent2> Next3<State1, OutputEvent1, Input1>.mapOutputEvent(
        eventMapper: (OutputEvent1) -> OutputEvent2,
): Next3<State1, OutputEvent2, Input1> =
        map(stateMapper = { it }, inputMapper = { it }, eventMapper)

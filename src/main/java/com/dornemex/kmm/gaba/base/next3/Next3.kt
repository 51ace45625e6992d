/*
 * Gives a reducer its result, plus shortcuts for the usual shapes: state alone, state with
 * commands, state with output events, or state with one input sent back as a command.
 */
package com.dornemex.kmm.gaba.base.next3

import com.dornemex.kmm.gaba.base.cmd.GabaCmd

/**
 * What a reducer returns: the new state, the commands to run and the events to send out.
 */
data class Next3<State, OutputEvent, Input>(
    val state: State,
    val cmdList: List<GabaCmd<Input>> = emptyList(),
    val outputEventList: List<OutputEvent> = emptyList(),
)

fun <State, OutputEvent, Input> next(state: State): Next3<State, OutputEvent, Input> = Next3(state)

fun <State, OutputEvent, Input> nextCmd(state: State, vararg cmd: GabaCmd<Input>): Next3<State, OutputEvent, Input> =
    Next3(state, cmdList = cmd.toList())

fun <State, OutputEvent, Input> nextEvent(state: State, vararg outputEvent: OutputEvent): Next3<State, OutputEvent, Input> =
    Next3(state, outputEventList = outputEvent.toList())

/**
 * Input is bounded by Any, so null cannot be sent back; nextInputCmd wraps it as the only command.
 */
fun <State, OutputEvent, Input : Any> nextInput(state: State, input: Input): Next3<State, OutputEvent, Input> =
    Next3(state, cmdList = listOf(nextInputCmd(input)))

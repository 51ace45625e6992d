package com.dornemex.kmm.gaba.base.next

import com.dornemex.kmm.gaba.base.cmd.GabaCmd

/**
 * What the deprecated Feature's reducer returns: the new state and the commands to run.
 */
data class Next2<State, Input>(
    val state: State,
    val cmdList: List<GabaCmd<Input>> = emptyList(),
)

fun <State, Input> next(state: State, vararg cmd: GabaCmd<Input>): Next2<State, Input> = Next2(state, cmd.toList())

fun <State, Input> next(state: State, cmds: List<GabaCmd<Input>>): Next2<State, Input> = Next2(state, cmds.toList())

/**
 * The command is built from the new state.
 */
fun <State, Input> next(state: State, cmd: (State) -> GabaCmd<Input>): Next2<State, Input> = Next2(state, listOf(cmd(state)))

@JvmName("nextOf")
fun <State, Input> State.next(vararg cmd: GabaCmd<Input>): Next2<State, Input> = Next2(this, cmd.toList())

fun <State1, Input1, State2, Input2> Next2<State1, Input1>.bimap(
    stateMapper: (State1) -> State2,
    inputMapper: (Input1) -> Input2,
): Next2<State2, Input2> = Next2(stateMapper(state), cmdList.map { it.map(inputMapper) })

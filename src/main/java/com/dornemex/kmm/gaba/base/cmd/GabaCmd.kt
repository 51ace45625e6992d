package com.dornemex.kmm.gaba.base.cmd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.reflect.KClass

/**
 * A piece of work a reducer asks for. The executor keeps one running job per [key], so a newer
 * command with the same key cancels the running one; by default the key is the command's class.
 */
abstract class GabaCmd<out Input> {

    open val key: GabaKey get() = toGabaKey(this::class)

    abstract fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<Input>): Job?

    /**
     * Same work and key, with every dispatched input mapped by [f].
     */
    fun <Input2> map(f: (Input) -> Input2): GabaCmd<Input2> {
        val origin = this
        return object : GabaCmd<Input2>() {
            override val key: GabaKey = origin.key

            override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<Input2>): Job? =
                origin.execute(scope, object : ResultDispatcher<@UnsafeVariance Input> {
                    override suspend fun invoke(input: @UnsafeVariance Input) = dispatcher(f(input))
                })
        }
    }
}

/**
 * Sends a command's result back to the runtime as an input.
 */
interface ResultDispatcher<in Input> {
    suspend operator fun invoke(input: Input)

    suspend fun dispatch(input: Input) = invoke(input)
}

data class GabaKey(val value: Any)

fun toGabaKey(value: Any): GabaKey = GabaKey(value)

fun <Input> cmd(key: GabaKey, block: (CoroutineScope, ResultDispatcher<Input>) -> Job?): GabaCmd<Input> =
    object : GabaCmd<Input>() {
        override val key: GabaKey = key

        override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<Input>): Job? = block(scope, dispatcher)
    }

/**
 * A command whose key is its own, so it never replaces another command.
 */
fun <Input> uniqueCmd(block: CoroutineScope.(ResultDispatcher<Input>) -> Job?): GabaCmd<Input> =
    cmd(GabaKey(Any())) { scope, dispatcher -> scope.block(dispatcher) }

/**
 * Cancels the running command of this class: its key is taken over by a command that runs nothing.
 */
fun <Input> KClass<out GabaCmd<*>>.cancel(): GabaCmd<Input> = cmd(toGabaKey(this)) { _, _ -> null }

@JvmName("cancelClass")
fun <Input> cancel(kClass: KClass<out GabaCmd<*>>): GabaCmd<Input> = kClass.cancel()

/*
 * Processes inputs strictly in arrival order by having a single coroutine drain an unbounded
 * channel. For each input it reduces against the latest replayed state, emits the output events,
 * emits the state only if it changed, and hands the commands to the executor. Command results come
 * back through a dispatcher that tags them with their parent command job, so results from
 * cancelled commands are dropped. start must run before proceed or cancel.
 */
package com.dornemex.kmm.gaba.base.runtime

import com.dornemex.kmm.gaba.createStoreScope
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import com.dornemex.kmm.gaba.base.feature.GabaFeature
import com.dornemex.kmm.gaba.base.store.GabaCommandExecutor
import com.dornemex.kmm.gaba.base.store.SimpleExecutor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runtime that processes inputs one by one through the [GabaFeature]'s reducer,
 * emitting new states and output events and executing the resulting commands.
 *
 * @param initialState Initial state from which starts your business logic.
 *
 * @param scope Scope reference that will be used as scope for commands and for sharing
 * [state] & [outputEvents].
 */
internal class GabaRuntimeImpl<State : Any, OutputEvent : Any, Input : Any>(
  override val initialState: State,
  override val scope: CoroutineScope = createStoreScope(),
  private val commandExecutor: GabaCommandExecutor<Input> = SimpleExecutor(),
  private val feature: GabaFeature<State, OutputEvent, Input>
) : GabaRuntime<State, OutputEvent, Input> {

  /**
   * Set once by start; proceed and cancel throw while it is false.
   */
  private var isStarted = false

  /**
   * The unbounded extra buffer lets emit from the processing loop effectively never suspend.
   */
  private val outputEventsSharedFlow: MutableSharedFlow<OutputEvent> =
    MutableSharedFlow(replay = 1, extraBufferCapacity = Int.MAX_VALUE)
  /**
   * Started lazily in scope on the first subscriber; with replay 0, a subscriber only receives
   * events shared after it joins.
   */
  override val outputEvents: SharedFlow<OutputEvent> by lazy {
    outputEventsSharedFlow.asSharedFlow()
      .shareIn(scope, started = SharingStarted.Lazily, replay = 0)
  }
  private val stateSharedFlow =
    MutableSharedFlow<State>(replay = 1, extraBufferCapacity = Int.MAX_VALUE)
  override val state: SharedFlow<State> by lazy { stateSharedFlow.asSharedFlow() }
  /**
   * Unbounded capacity lets trySend in proceed succeed without suspending while the channel is
   * open.
   */
  private val inputOrderChannel =
    Channel<InputWithJob<Input>>(capacity = Int.MAX_VALUE)

  override fun start() {
    if (isCancelled()) error("Scope was cancelled.")
    if (isStarted) return
    isStarted = true
    // Command results are forwarded while the command's coroutine is active,
    // otherwise only when a parent command job can be found.
    val dispatcher = object : ResultDispatcher<Input> {
      override suspend fun invoke(input: Input) {
        // With no Job in the context, commandJob stays null, so the result is dropped.
        val result = coroutineContext[Job]
        val commandJob: Job? = result?.let { commandExecutor.findParentJob(it) }
        // An inactive caller's result is forwarded only if a parent command job was found; an
        // active caller's result is forwarded even with a null job.
        if (result == null || result.isActive.not()) {
          commandJob?.let { proceed(InputWithJob(input, commandJob)) }
        } else {
          proceed(InputWithJob(input, commandJob))
        }
      }
    }
    scope.launch {
      // Emitted before draining the channel, so state.first() in the loop always has a value.
      stateSharedFlow.emit(initialState)
      for (inputWithJob in inputOrderChannel) {
        // Inputs from proceed carry a null job and are always reduced.
        if (inputWithJob.job != null && commandExecutor.wasCancelled(inputWithJob.job))
          continue
        val currentState = state.first()
        val (newState, commands, outputEvents) = feature
          .reduce(currentState = currentState, inputWithJob.input)
        outputEvents.forEach { outputEventsSharedFlow.emit(it) }
        if (currentState != newState) stateSharedFlow.emit(newState)
        commands.forEach { cmd ->
          commandExecutor.execute(scope, cmd, dispatcher)
        }
      }
    }
    // These are buffered in the channel and reduced in order after initialState is emitted.
    feature.initialInputs(initialState).orEmpty().forEach {
      proceed(it)
    }
  }

  override fun proceed(input: Input) {
    // After cancellation, input is ignored instead of throwing.
    if (isCancelled()) return
    checkIsStarted()
    return proceed(InputWithJob(input))
  }

  private fun proceed(inputWithJob: InputWithJob<Input>) {
    checkIsStarted()
    if (scope.isActive)
      inputOrderChannel.trySend(inputWithJob)
  }

  /**
   * Invokes the feature's cancel hook with the latest state and then cancels [scope].
   */
  override fun cancel() {
    checkIsStarted()
    if (isCancelled())
      error("Scope was cancelled.")
    if (scope.isActive) {
      // The hook runs in a new coroutine, so cancel returns before the scope is actually
      // cancelled.
      scope.launch {
        feature.doOnCancel(scope, state.first())
        scope.cancel()
      }
    } else
      scope.cancel()
  }

  private fun checkIsStarted() {
    if (!isStarted) error("Runtime is not started. Have you invoked .start() function?")
  }

  private fun isCancelled(): Boolean {
    // A scope without a Job is never treated as cancelled.
    return scope.coroutineContext[Job]?.isCancelled ?: false
  }

  /**
   * job is the originating command's job, or null for inputs given to proceed.
   */
  private class InputWithJob<Input>(
    val input: Input,
    val job: Job? = null
  )
}

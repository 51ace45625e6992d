/*
 * Contract for running commands whose results go through a dispatcher, and for asking whether a
 * job was cancelled or which tracked job it descends from.
 */
package com.dornemex.kmm.gaba.base.store

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal interface GabaCommandExecutor<Input> {

    suspend fun execute(
        scope: CoroutineScope,
        cmd: GabaCmd<out Input>,
        dispatcher: ResultDispatcher<in Input>
    )

    suspend fun wasCancelled(job: Job): Boolean

    suspend fun findParentJob(job: Job): Job?
}

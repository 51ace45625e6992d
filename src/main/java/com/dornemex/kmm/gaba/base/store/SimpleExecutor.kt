/*
 * Runs commands while keeping one job per command key. execute cancels the job already stored
 * under that key and records the new one. wasCancelled and findParentJob read the same map, and
 * all three take one mutex, so a lookup never sees a half-done replacement.
 */
package com.dornemex.kmm.gaba.base.store

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.GabaKey
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SimpleExecutor<Input> : GabaCommandExecutor<Input> {

    /**
     * Replaced by a fresh copy on each execute, never changed in place.
     */
    private val jobMap = MutableStateFlow< Map<GabaKey, Job?> >(mutableMapOf())
    private val mutex = Mutex()

    override suspend fun execute(
        scope: CoroutineScope,
        cmd: GabaCmd<out Input>,
        dispatcher: ResultDispatcher<in Input>
    ) {
        mutex.withLock {
            val currentJobs = mutableMapOf<GabaKey, Job?>()
            currentJobs.putAll(jobMap.value)
            // a new command replaces the running one with the same key
            currentJobs[cmd.key]?.cancel()
            currentJobs[cmd.key] = cmd.execute(scope, dispatcher)
            jobMap.value = currentJobs
        }
    }

    /**
     * True once the job is no longer tracked: job A under key K counts as cancelled when a second
     * K command stores job B.
     */
    override suspend fun wasCancelled(job: Job): Boolean =
        mutex.withLock { jobMap.value.values
            .filterNotNull()
            .none { it == job }
        }

    override suspend fun findParentJob(job: Job): Job? =
        mutex.withLock { jobMap.value.values
            .filterNotNull()
            .firstOrNull { it.isParentOf(job) }
        }

    /**
     * Also true when job is this job itself, so findParentJob can return the tracked job it was
     * given.
     */
    private fun Job.isParentOf(job: Job?) : Boolean {
        if (job == null) return false
        if (job == this) return true
        children.forEach { if (it.isParentOf(job)) return true }
        return false
    }
}

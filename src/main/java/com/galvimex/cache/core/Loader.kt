package com.galvimex.cache.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Where a load is served from: the stored copy of an earlier answer or the network.
 */
sealed class LoaderArguments {
    object CACHE : LoaderArguments()
    object API : LoaderArguments()
}

/**
 * How a flow combines the two sources: the stored copy first and then the network, or the network
 * only.
 */
enum class MergeArguments {
    CACHE_AND_API,
    API
}

/**
 * One value of a loader flow, with the source it came from.
 */
data class LoaderResult<T>(
    val data: T,
    val arguments: LoaderArguments
)

/**
 * Gives the work for the chosen source; `load(arguments)()` runs it.
 */
fun interface Loader<T> {
    fun load(arguments: LoaderArguments): T
}

/**
 * Inside a [suspendLoader] block, calling a nested loader runs it with the outer loader's
 * arguments.
 */
class LoaderScope(val arguments: LoaderArguments) {
    suspend operator fun <R> Loader<suspend () -> R>.invoke(): R = load(arguments)()
}

fun <R> suspendLoader(block: suspend LoaderScope.() -> R): Loader<suspend () -> R> =
    Loader { arguments -> { LoaderScope(arguments).block() } }

/**
 * With CACHE_AND_API the stored copy is emitted first when there is one (a failed cache read is
 * skipped), then the network result; a network failure ends the flow with its error.
 */
fun <R> Loader<suspend () -> R>.toFlow(arguments: MergeArguments): Flow<LoaderResult<R>> = flow {
    if (arguments == MergeArguments.CACHE_AND_API) {
        runCatching { load(LoaderArguments.CACHE)() }
            .onSuccess { emit(LoaderResult(it, LoaderArguments.CACHE)) }
    }
    emit(LoaderResult(load(LoaderArguments.API)(), LoaderArguments.API))
}

package com.galvimex.ktor.cache.data

import com.galvimex.cache.core.Loader

/**
 * Two instances of the same API: [cache] answers only from the stored copies of earlier answers,
 * [api] goes to the network (and stores what it gets).
 */
class KtorApiWrapper<KtorApi>(
    val cache: KtorApi,
    val api: KtorApi
) {
    fun <R> createLoader(call: suspend KtorApi.() -> R): Loader<suspend () -> R> =
        Loader { arguments -> { doLoad(arguments, call) } }
}

package com.galvimex.ktor.cache.data

import com.galvimex.cache.core.LoaderArguments

// Runs the call against the cache or the API, depending on the loader arguments.
suspend inline fun <T, KtorApi> KtorApiWrapper<KtorApi>.doLoad(
        arguments: LoaderArguments,
        call: suspend KtorApi.() -> T
): T = when (arguments) {
    is LoaderArguments.CACHE -> cache.call()
    is LoaderArguments.API -> api.call()
}

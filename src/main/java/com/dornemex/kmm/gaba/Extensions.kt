package com.dornemex.kmm.gaba

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// Objects are never frozen on this platform.
fun Any.isFrozenObject(): Boolean = false

fun Any.ensureNeverFrozenObject() {
}

/**
 * SupervisorJob stops one failing child from cancelling the store scope.
 */
fun createStoreScope(): CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

package com.galvimex.arch.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes while owner is active; null values are skipped.
 */
fun <T> LiveData<T>.nonNullObserve(owner: LifecycleOwner, observer: (T & Any) -> Unit) {
    observe(owner) { value -> value?.let(observer) }
}

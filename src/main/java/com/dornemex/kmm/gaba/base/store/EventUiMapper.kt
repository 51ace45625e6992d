/*
 * Converts a feature's output event into the form the UI receives.
 */
package com.dornemex.kmm.gaba.base.store

fun interface EventUiMapper<FROM, TO> {
    fun mapFrom(event: FROM): TO
}

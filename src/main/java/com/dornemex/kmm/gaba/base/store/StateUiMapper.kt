/*
 * Maps feature state to UI state; proceedIfChanged returns the state itself by default.
 */
package com.dornemex.kmm.gaba.base.store

interface StateUiMapper <FROM : Any, TO> {
    fun mapFrom(state: FROM) : TO

    fun proceedIfChanged(value: FROM) : Any = value
}

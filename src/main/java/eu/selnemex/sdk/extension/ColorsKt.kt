/*
 * Wraps a color int in a ColorStateList that uses it for every state.
 */
package eu.selnemex.sdk.extension

import android.content.res.ColorStateList

internal val Int.stateList get() = ColorStateList.valueOf(this)

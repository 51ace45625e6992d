/*
 * Single-method click callback; as a fun interface it takes a lambda.
 */
package com.dornemex.resources.entity.util

fun interface ClickHandler {
    fun click()
}

/*
 * Serializable venue record; every field is nullable and defaults to null when absent.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class Venue {
    val id: String? = null
    val neutral: String? = null
    val longName: String? = null
    val shortName: String? = null
}

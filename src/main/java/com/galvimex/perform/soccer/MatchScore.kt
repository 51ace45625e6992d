/*
 * Serializable score pair; absent goals decode as zero, an absent ordinal as null.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class MatchScore {
    val home: Int = 0
    val away: Int = 0
    val ordinal: Int? = null
}

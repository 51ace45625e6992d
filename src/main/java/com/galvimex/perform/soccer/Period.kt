package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

/**
 * One played period of a match; id uses the MatchDetails.PERIOD_* values.
 */
@Serializable
class Period {
    val id: Int = 0
    var start: String? = null
        private set
    var end: String? = null
        private set
    val lengthMin: Int = 0
    val lengthSec: Int = 0
}

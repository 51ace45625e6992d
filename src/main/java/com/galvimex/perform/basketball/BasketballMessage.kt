/*
 * Holds one serializable play-by-play entry and parses its clock text into minutes and seconds at
 * construction, so entries sort by that clock with the highest time first.
 */
package com.galvimex.perform.basketball

import kotlinx.serialization.Serializable

@Serializable
class BasketballMessage(
    var id: String,
    var homeScore: Int? = null,
    var awayScore: Int? = null,
    var contestantId: String? = null,
    var comment: String? = null,
    var lastModified: String? = null,
    var time: String? = null,
) : Comparable<BasketballMessage> {
    var period: Int? = null
    var min: Int = 0
    var sec: Int = 0

    // min and sec are always taken from time in "min:sec" form
    init {
        val parts = time?.split(delimiter)
        // A missing, empty or non-numeric part leaves the field at 0, so "7" gives min 7 and sec
        // 0.
        min = parts?.getOrNull(0)?.toIntOrNull() ?: 0
        sec = parts?.getOrNull(1)?.toIntOrNull() ?: 0
    }

    override fun compareTo(other: BasketballMessage): Int {
        return comparator.compare(this, other)
    }

    companion object {
        private const val delimiter = ":"
        private val comparator =
            Comparator { message: BasketballMessage, otherMessage: BasketballMessage ->
                if (message.min != otherMessage.min) {
                    // The subtraction is reversed, so the order is descending: 10:05 against 9:59
                    // gives 9 - 10, putting 10:05 first; period is never compared.
                    otherMessage.min - message.min
                } else {
                    otherMessage.sec - message.sec
                }
            }
    }
}

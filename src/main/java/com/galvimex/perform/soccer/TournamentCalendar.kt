/*
 * Holds a serializable tournament calendar whose date strings are converted to milliseconds on
 * every property read.
 */
package com.galvimex.perform.soccer

import com.galvimex.perform.utils.dateToMillis
import kotlinx.serialization.Serializable

@Serializable
class TournamentCalendar {
    val id: String? = null
    val name: String? = null

    val endDate: String? = null

    val endDateInMillis: Long
        get() = try {
            // Any conversion exception yields 0L, and startDateInMillis below follows the same
            // rule.
            dateToMillis(endDate)
        } catch (e: Exception) {
            0L
        }

    val startDate: String? = null

    val startDateInMillis: Long
        get() = try {
            dateToMillis(startDate)
        } catch (e: Exception) {
            0L
        }
}

/*
 * Parses a date and an optional time into UTC epoch milliseconds. It returns null whenever
 * formatting or parsing throws.
 */
package com.galvimex.performmapper.utils

import korlibs.time.DateFormat
import korlibs.time.DateTime
import korlibs.time.parse

fun parseDateAndTime(date: String, time: String?): Long? {
    return try {
        val formatter = DateFormat("yyyy-MM-dd'Z'HH:mm:ssZ")
        val timeParam = when {
            // A null or empty time falls back to midnight with a Z zone, so the combined string
            // still fits the pattern.
            time.isNullOrEmpty() -> "00:00:00Z"
            else -> time
        }
        formatter.parse("$date$timeParam").utc.unixMillisLong
    } catch (ex: Exception) {
        null
    }
}

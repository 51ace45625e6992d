package com.galvimex.perform.utils

import korlibs.time.DateFormat
import korlibs.time.parse

private val feedDateFormat = DateFormat("yyyy-MM-dd")

/**
 * Start of the feed's day ("2024-05-01Z", UTC) in epoch millis. Throws on a null or unparseable
 * date; callers turn that into 0.
 */
fun dateToMillis(date: String?): Long =
    feedDateFormat.parse(date!!.removeSuffix("Z")).utc.unixMillisLong

@JvmName("dateToMillisOf")
fun String?.dateToMillis(): Long = dateToMillis(this)

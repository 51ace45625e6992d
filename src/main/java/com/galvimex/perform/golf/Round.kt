/*
 * Describes one golf round for kotlinx.serialization; every field is nullable, and the dates and
 * isPlayOff stay raw strings that callers must parse.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

@Serializable
class Round(
    val id: String?,
    val title: String?,
    val startDate: String?,
    val endDate: String?,
    val format: String?,
    val status: String?,
    val isPlayOff: String?,
    val par: Int?,
    val lastUpdated: String?
)

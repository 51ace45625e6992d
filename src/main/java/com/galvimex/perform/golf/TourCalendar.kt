package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

/**
 * The tour season a tournament belongs to.
 */
@Serializable
class TourCalendar(
    val id: String?,
    val name: String?,
    val startDate: String?,
    val endDate: String?
)

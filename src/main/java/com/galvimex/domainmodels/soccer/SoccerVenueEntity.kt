/*
 * Venue record with a non-null id; every other field, including capacity and attendance, may be
 * null.
 */
package com.galvimex.domainmodels.soccer

import java.io.Serializable

data class SoccerVenueEntity(
    val id: String,
    val name: String?,
    val shortName: String?,
    val cityName: String?,
    val capacity: Int?,
    val attendance: Int?,
    val gps: GpsLocationEntity?,
) : Serializable

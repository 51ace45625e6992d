/*
 * A latitude and longitude pair, Serializable like the other soccer entities.
 */
package com.galvimex.domainmodels.soccer

import java.io.Serializable

data class GpsLocationEntity(
    val latitude: Double,
    val longitude: Double
) : Serializable

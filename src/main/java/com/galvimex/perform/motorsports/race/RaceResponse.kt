/*
 * Wraps a list of races with its own lastUpdated stamp for serialization.
 */
package com.galvimex.perform.motorsports.race

import kotlinx.serialization.Serializable

@Serializable
class RaceResponse(val lastUpdated: String, val race: List<Race>)

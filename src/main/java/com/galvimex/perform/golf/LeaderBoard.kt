/*
 * Decodes a leaderboard payload: an update string and one tournament, both nullable.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

@Serializable
class LeaderBoard(
    val lastUpdated: String?,
    val tournament: Tournament?
)

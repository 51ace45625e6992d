/*
 * Deserialized top-performers payload: JSON keys playerTopPerformers and teamTopPerformers map to
 * externally read-only properties that stay null when absent.
 */
package com.galvimex.perform.soccer.topperfromer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TopPerformersResponse {
    @SerialName("playerTopPerformers")
    var players: TopPlayersPerformers? = null
        private set

    @SerialName("teamTopPerformers")
    var teams: TopTeamsPerformers? = null
        private set
}

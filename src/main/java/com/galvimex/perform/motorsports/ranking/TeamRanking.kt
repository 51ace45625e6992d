/*
 * Holds one team's standings row for kotlinx serialization, keeping every value, even counts and
 * points, as text.
 */
package com.galvimex.perform.motorsports.ranking

import kotlinx.serialization.Serializable

@Serializable
class TeamRanking(
    val position: String,
    val id: String,
    val racesWithPoints: String,
    val podiums: String,
    val area: String,
    val team: String,
    val areaId: String,
    val wins: String,
    val totalPoints: String
) {
    /**
     * String conversion yields only the team name, leaving out position, points and other fields.
     */
    override fun toString(): String {
        return team
    }
}

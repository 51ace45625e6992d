/*
 * Serializable record of one person's standings row; every field, even position and points, is a
 * String, so numeric sorting needs parsing first.
 */
package com.galvimex.perform.motorsports.ranking

import kotlinx.serialization.Serializable

@Serializable
class PeopleRanking(
    val position: String,
    val lastName: String,
    val nationalityId: String,
    val teamAreaId: String,
    val teamArea: String,
    val team: String,
    val runnerUp: String,
    val third: String,
    val teamId: String,
    val id: String,
    val driverNumber: String,
    val racesWithPoints: String,
    val nationality: String,
    val firstName: String,
    val totalPoints: String,
    val wins: String
) {

    /**
     * Text conversion shows only the surname.
     */
    override fun toString(): String {
        return lastName
    }
}

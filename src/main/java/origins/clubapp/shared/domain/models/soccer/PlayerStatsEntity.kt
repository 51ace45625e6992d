/*
 * Holds a flat set of statistics for one player, keyed by playerId, as an immutable value that
 * gets its equality and copy from the data class.
 */
package origins.clubapp.shared.domain.models.soccer

import java.io.Serializable

/**
 * Every field is a String or Int, so instances can pass through Java serialization. Five counters
 * are nullable, so readers must handle null. passAccuracy and accuracy are stored as strings, not
 * numbers.
 */
data class PlayerStatsEntity(
    val playerId: String,
    val goals: Int,
    val assist: Int,
    val passes: Int,
    val passAccuracy: String,
    val accuracy: String,
    val onTarget: Int,
    val matchPlayed: Int,
    val offTarget: Int,
    val minutes: Int,
    val yellowCard: Int,
    val redCard: Int,
    val cleenSheet: Int,
    val goalsConceded: Int,
    val saves: Int,
    val claims: Int?,
    val short: Int,
    val long: Int,
    val duelsWon: Int?,
    val successfulLaunches: Int?,
    val ballsRecovered: Int,
    val tackles: Int,
    val blocks: Int,
    val shots: Int,
    val rightFoot: Int,
    val leftFoot: Int,
    val header: Int,
    val insideBox: Int,
    val outsideBox: Int,
    val clearances: Int,
    val foulsCommitted: Int,
    val foulsSoustained: Int,
    val successfulCrosses: Int,
    val successfulDribbles: Int?,
    val punches: Int?,
    val matchPlayedByTeam: Int,
) : Serializable

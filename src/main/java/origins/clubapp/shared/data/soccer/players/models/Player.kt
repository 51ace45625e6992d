/*
 * Holds one player's identity and statistics as decoded by kotlinx.serialization. Every property
 * is nullable and defaults to null, so a response that lacks some keys still decodes. The class
 * has no methods; callers read the vals directly and must handle null for each one.
 */
package origins.clubapp.shared.data.soccer.players.models

import kotlinx.serialization.Serializable

/**
 * Body properties with initializers still take part in serialization, and a key missing from the
 * input leaves that property at its null default.
 */
@Serializable
class Player {
    val playerId: String? =  null
    val firstname: String?  = null
    val lastname: String?  = null
    val position: String?  = null
    /**
     * The shirt number is stored as text, not a number, so callers display or compare it as a
     * string.
     */
    val shirtNumber: String? = null
    val pictureUrl: String? = null
    val goals: Int? = null
    val assists: Int? = null
    val passes: Int? = null
    /**
     * Both accuracy values are strings while the counts around them are Int, so any arithmetic on
     * them needs a parse first.
     */
    val passAccuracy: String? = null
    val accuracy: String? = null
    val onTarget: Int? = null
    val offTarget: Int? = null
    val matchPlayed: Int? = null
    val minutes: Int? = null
    val yellowCard: Int? = null
    val redCard: Int? = null
    val cleenSheet: Int? = null
    val goalsConceded: Int? = null
    val saves: Int? = null
    val punches: Int? = null
    val claims: Int? = null
    val short: Int? = null
    val long: Int? = null
    val duelsWon: Int? = null
    val successfulLaunches: Int? = null
    val ballsRecovered: Int? = null
    val tackles: Int? = null
    val blocks: Int? = null
    val shots: Int? = null
    val rightFoot: Int? = null
    val leftFoot: Int? = null
    val header: Int? = null
    val insideBox: Int? = null
    val outsideBox: Int? = null
    val clearances: Int? = null
    val foulsCommitted: Int? = null
    val foulsSoustained: Int? = null
    val successfulCrosses: Int? = null
    val successfulDribbles: Int? = null
    val matchPlayedByTeam: Int? = null
}

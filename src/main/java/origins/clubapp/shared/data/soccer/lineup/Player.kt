/*
 * Holds one lineup player's match data as deserialized with kotlinx.serialization, where every
 * field defaults to null when the payload omits it. Two lookups turn the raw position strings into
 * Position entries.
 */
package origins.clubapp.shared.data.soccer.lineup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Player {
    val playerId: String? = null
    val subPosition: String? = null
    /**
     * The payload key is positionId, and its string is what positionEnum matches against.
     */
    @SerialName("positionId")
    val position: String? = null
    val name: String? = null
    val firstName: String? = null
    val numShirt: Int? = null
    val formationPlace: String? = null
    val isCaptain: Boolean? = null
    val nbYellowCards: Int? = null
    val nbSecondYellowCards: Int? = null
    val nbRedCards: Int? = null
    @SerialName("yellowCards")
    val isYellowCards: Boolean? = null
    @SerialName("secondYellowCards")
    val isSecondYellowCards: Boolean? = null
    val redCards: Boolean? = null
    val goals: Int? = null
    val ownGoals: Int? = null
    val goalAssist: Int? = null
    val minsPlayed: Int? = null
    val substitutedIn: Boolean? = null
    val substitutedOut: Boolean? = null
    val subInMinute: Int? = null
    val subInPeriod: Int? = null
    val subOutMinute: Int? = null
    val subOutPeriod: Int? = null
    val matchName: String? = null

    /**
     * Scans Position.entries in declaration order and returns the first entry whose textPositions
     * has an element equal to position. If none matches, or the scan throws, the exception is
     * printed and the result is null.
     */
    fun positionEnum(): Position? {
        try {
            Position.entries.forEach {
                if (it.textPositions.any { textPosition -> textPosition == position }) {
                    return it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Same lookup as positionEnum, but it matches subPosition instead.
     */
    fun subPositionEnum(): Position? {
        try {
            Position.entries.forEach {
                if (it.textPositions.any { textPosition -> textPosition == subPosition }) {
                    return it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}

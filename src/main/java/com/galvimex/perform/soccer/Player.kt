/*
 * Holds one player's match data decoded by kotlinx.serialization and turns its free-text position
 * fields into enum values. The computed properties scan the enums on every read, comparing labels
 * by exact, case-sensitive equality, and yield null when nothing matches.
 */
package com.galvimex.perform.soccer

import com.galvimex.perform.soccer.topperfromer.MatchPlayerStat
import com.galvimex.perform.soccer.topperfromer.getStatIntValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Player {
    @SerialName("playerId")
    var playerId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var matchName: String? = null
    var shirtNumber: Int? = null
    val position: String? = null
    val subPosition: String? = null
    var formationPlace: String? = null
    var positionSide: String? = null
    val stat: List<MatchPlayerStat>? = null

    /**
     * Returns the first Position, in declaration order, with any label equal to subPosition; for
     * example "Wing Back" gives DEFENDER, while a null subPosition matches nothing.
     */
    val subPosition_2: Position?
        get() {
            try {
                Position.values().forEach { posItem ->
                    posItem.textPositions.forEach { textPosition ->
                        if (textPosition == this.subPosition) {
                            return posItem
                        }
                    }
                }
                return null
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

    /**
     * Same lookup as subPosition_2, but against position.
     */
    val position_2: Position?
        get() {
            try {
                Position.values().forEach { posItem ->
                    posItem.textPositions.forEach { textPosition ->
                        if (textPosition == this.position) {
                            return posItem
                        }
                    }
                }
                return null
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

    /**
     * Uses only the first stat whose type equals key; when stat is null or has no such entry, null
     * is passed to getStatIntValue.
     */
    fun getStatValue(key: String): Int {
        val matchPlayerStat = stat?.firstOrNull { it.type == key }
        return matchPlayerStat.getStatIntValue()
    }

    /**
     * Matches positionSide against each side's single label, so "Left/Centre" gives LEFT_CENTRE.
     */
    val positionSide_2: PositionSide?
        get() {
            try {
                return PositionSide.values().firstOrNull {
                    it.textPositionSide == positionSide
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
}

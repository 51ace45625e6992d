/*
 * Holds one serializable team statistic as nullable strings, resolving its type text to a
 * TeamStatType and its value text to a Float.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class TeamStat {
    var fh: String? = null
    var sh: String? = null
    var type: String? = null
    var value: String? = null

    /**
     * Scans every TeamStatType for an exact, case-sensitive textType match; a null or unknown type
     * returns null.
     */
    fun getType(): TeamStatType? {
        try {
            for (scoreType in TeamStatType.values()) {
                if (scoreType.textType == type) {
                    return scoreType
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    val valueAsFloat get() = value?.toFloatOrNull()
}

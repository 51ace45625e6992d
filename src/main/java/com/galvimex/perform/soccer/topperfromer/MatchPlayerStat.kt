package com.galvimex.perform.soccer.topperfromer

import kotlinx.serialization.Serializable

@Serializable
class MatchPlayerStat {

        val type: String? = null
        val value: String? = null

    /**
     * Known values of type. The value stays a string even for counts like goals, so readers must
     * parse it.
     */
    companion object {
        const val GOALS = "goals"
        const val GOAL_ASSISTS = "goalAssist"
        const val OWN_GOALS = "ownGoals"
        const val YELLOW_CARD = "yellowCard"
        const val SECOND_CARD = "secondYellow"
        const val RED_CARD = "redCard"
        const val MINUTES_PLAYED = "minsPlayed"
        const val FORMATION_PLACE = "formationPlace"
    }
}

/**
 * The stat's value as a number; a missing stat or a non-numeric value gives 0.
 */
fun MatchPlayerStat?.getStatIntValue(): Int = this?.value?.toIntOrNull() ?: 0

/*
 * Holds one substitution record decoded by kotlinx.serialization: the team, the players going on
 * and off, the period and the match clock. Every property is nullable and has a default, so a
 * payload missing any of these keys still decodes.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Substitute {
    @SerialName("contestantId") val contestantId: String? = null
    @SerialName("ocContestantId") val ocContestantId: String? = null
    @SerialName("opContestantId") val opContestantId: String? = null
    /**
     * Unlike the other fields, this one defaults to 0, so an absent key yields 0 while an explicit
     * JSON null yields null.
     */
    @SerialName("periodId") val periodId: Int? = 0
    @SerialName("timeMin") val timeMin: String? = null
    @SerialName("timeMinSec") val timeMinSec: String? = null
    @SerialName("lastUpdated") val lastUpdated: String? = null
    @SerialName("playerOnId") val playerOnId: String? = null
    @SerialName("ocPlayerOnId") val ocPlayerOnId: String? = null
    @SerialName("opPlayerOnId") val opPlayerOnId: String? = null
    @SerialName("playerOnName") val playerOnName: String? = null
    @SerialName("playerOffId") val playerOffId: String? = null
    @SerialName("opPlayerOffId") val opPlayerOffId: String? = null
    @SerialName("ocPlayerOffId") val ocPlayerOffId: String? = null
    @SerialName("playerOffName") val playerOffName: String? = null
}

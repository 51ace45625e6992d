/*
 * Holds one team's lineup as read by kotlinx.serialization and finds a team stat by matching its
 * type string.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TeamLineUp {
    var contestantId: String? = null
    var formationUsed: String? = null
    @SerialName("player")
    var players: List<Player>? = null
    var teamOfficial: TeamOfficial? = null
    var stat: List<TeamStat>? = null
    /**
     * Returns null when stat is null or no entry's type matches.
     */
    fun findStatsByType(type: TeamStatType): TeamStat? = stat?.find { item -> item.type == type.textType }
    fun findStatsByType(textType: String): TeamStat? = stat?.find { item -> item.type == textType }
}

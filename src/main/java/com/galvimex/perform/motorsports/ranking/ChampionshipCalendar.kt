/*
 * Serializable record of a championship calendar that holds team and people ranking lists
 * alongside its id, name and update time.
 */
package com.galvimex.perform.motorsports.ranking

import kotlinx.serialization.Serializable

@Serializable
class ChampionshipCalendar(
    val id: String,
    val name: String,
    val lastUpdated: String,
    val teamRanking: List<TeamRanking>,
    val peopleRanking: List<PeopleRanking>
) {
    /**
     * The text form is the name alone.
     */
    override fun toString(): String {
        return name
    }
}

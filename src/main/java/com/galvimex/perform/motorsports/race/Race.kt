/*
 * Describes one race for kotlinx.serialization, nesting sessions, circuit, competition and
 * calendar, and holding winners as both names and ids.
 */
package com.galvimex.perform.motorsports.race

import com.galvimex.perform.motorsports.ranking.ChampionshipCalendar
import kotlinx.serialization.Serializable

@Serializable
class Race(
    val id: String,
    val startDate: String,
    val winningTeam: String,
    val session: List<Session>,
    val championshipCalendar: ChampionshipCalendar,
    val name: String,
    val circuit: Circuit,
    val lastUpdated: String,
    val winningPeopleId: String,
    val endDate: String,
    val competition: Competition,
    val winningTeamId: String,
    val winningPeople: String
) {
    /**
     * Returns only the name, so string display drops every other field.
     */
    override fun toString(): String {
        return name
    }
}

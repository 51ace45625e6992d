/*
 * Serializable standings snapshot whose every property defaults to null, so decoding leaves fields
 * missing from input as null.
 */
package com.galvimex.perform.baseball

import com.galvimex.perform.soccer.Competition
import kotlinx.serialization.Serializable

@Serializable
class TeamStandings {
    var lastUpdated: String? = null
    var ruleset: Ruleset? = null
    /**
     * Uses the soccer package's Competition type, not a baseball one.
     */
    var competition: Competition? = null
    var tournamentCalendar: TournamentCalendar? = null
    var divisions: Divisions? = null
    var conferences: Conferences? = null
    var league: League? = null
}

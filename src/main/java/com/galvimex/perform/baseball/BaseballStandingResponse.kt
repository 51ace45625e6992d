/*
 * Deserialized standings payload whose getters unwrap nested wrappers into flat division,
 * conference and league lists, yielding null when any level is absent.
 */
package com.galvimex.perform.baseball

import kotlinx.serialization.Serializable

@Serializable
class BaseballStandingResponse {

    var teamStandings: TeamStandings? = null
        private set

    val divisions: List<Division>?
        get() = teamStandings?.divisions?.division

    val conferences: List<Conference>?
        get() = teamStandings?.conferences?.conference

    val league: List<Ranking>?
        get() = teamStandings?.league?.ranking
}

/*
 * Serializable tournament record whose id, name, start date and end date are all nullable strings.
 */
package com.galvimex.perform.baseball

import kotlinx.serialization.Serializable

@Serializable
class TournamentCalendar {
    var id: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var name: String? = null
}

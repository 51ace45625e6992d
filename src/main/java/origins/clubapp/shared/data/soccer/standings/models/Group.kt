/*
 * Holds one group of a standings response read by kotlinx.serialization: its name, its id and
 * three optional tables (total, home and away), which StandingMapper chooses between by
 * StandingsType. The setters are private, so code outside the class cannot change these fields.
 */
package origins.clubapp.shared.data.soccer.standings.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Group {
    @SerialName("groupName")
    var groupName: String? = null
        private set

    @SerialName("groupId")
    var groupId: String? = null
        private set

    @SerialName("standings")
    var standingsTotlal: List<Standing>? = null
        private set

    @SerialName("standingsHome")
    var standingsHome: List<Standing>? = null
        private set

    @SerialName("standingsAway")
    var standingsAway: List<Standing>? = null
        private set
}

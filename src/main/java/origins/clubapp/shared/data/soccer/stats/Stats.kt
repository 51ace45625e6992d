/*
 * Holds a serializable snapshot of one match's status, timing, competition and statistics; every
 * field defaults to null, so JSON that lacks a key still decodes.
 */
package origins.clubapp.shared.data.soccer.stats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.soccer.common.models.MatchStatus
import origins.clubapp.shared.data.soccer.schedule.models.Venue

@Serializable
class Stats {
    val matchStatus: MatchStatus? = null

    /**
     * Read from and written to the JSON key tournamentCalendarId, not seasonId.
     */
    @SerialName(value = "tournamentCalendarId")
    val seasonId: String? = null
    val date: String? = null
    val minute: Int? = null
    val week: String? = null
    val stage: String? = null
    val competitionId: String? = null
    val competitionName: String? = null
    val periodId: Int? = null

    val score: ScoreItem? = null
    /**
     * Each statistic from here to yellowCards uses the DataItem type; only score uses ScoreItem.
     */
    val possession: DataItem? = null
    val shots: DataItem? = null
    val penaltiesScore: DataItem? = null
    val shotsOnTarget: DataItem? = null
    val corners: DataItem? = null
    val freekicks: DataItem? = null
    val offsides: DataItem? = null
    val fouls: DataItem? = null
    val redCards: DataItem? = null
    val yellowCards: DataItem? = null
    val venue: Venue? = null
}

package origins.clubapp.shared.domain.models.home

import korlibs.time.Date
import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity

/**
 * The days of the home calendar, each with the club's match of that day if any; [activeMatchId]
 * is the match the calendar opens on.
 */
data class HomeResultsEntity(
    val schedule: List<HomeResultsDayEntity>,
    val activeMatchId: String?,
)

data class HomeResultsDayEntity(
    val date: Date,
    val match: ScheduleMatchEntity?,
)

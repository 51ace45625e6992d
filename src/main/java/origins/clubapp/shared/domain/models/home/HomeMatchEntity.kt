package origins.clubapp.shared.domain.models.home

import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity

/**
 * The club's match the home sequence is chosen by (live, today, next or last one).
 */
data class HomeMatchEntity(val matchInfo: ScheduleMatchEntity?)

package origins.clubapp.shared.viewflow.schedule.models

import com.dornemex.resources.entity.StringKMM
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * One match row of the schedule and of the other match lists. The date, teams and venue are
 * kept for the calendar event.
 */
data class MatchUI(
    val id: String,
    val isFutureMatch: Boolean,
    val dateInMillis: Long,
    val matchTimeAndDate: LabelClubApp,
    val isDateSeparatorVisible: Boolean,
    val venue: LabelClubApp,
    val scoreOrTime: LabelClubApp,
    val minutesOrStatus: LabelClubApp,
    val isAddCalendarVisible: Boolean,
    val bottomActions: List<BottomActions>,
    val buyTicketsUrl: String?,
    val homeTeamLogoUrl: String?,
    val awayTeamLogoUrl: String?,
    val penaltyScore: LabelClubApp,
    val compName: LabelClubApp,
    val homeTeam: LabelClubApp,
    val awayTeam: LabelClubApp,
    val homeTeamName: StringKMM,
    val awayTeamName: StringKMM,
    val venueName: StringKMM?,
) {
    enum class BottomActions { LIVE, MATCH_CENTER, TICKETS }
}

/**
 * A match to add to the device calendar.
 */
data class CalendarEventUI(
    val name: StringKMM,
    val startTime: Long,
    val endTime: Long,
    val stadium: StringKMM?,
)

sealed class ScheduleUi {
    data class DateUI(val month: LabelClubApp) : ScheduleUi()
    data class ScheduleMatchUi(val match: MatchUI) : ScheduleUi()
}

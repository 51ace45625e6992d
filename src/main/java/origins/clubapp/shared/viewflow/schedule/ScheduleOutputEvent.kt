/*
 * One-off effects for the schedule screen: open a match, show or hide the filter sheet, add a
 * calendar entry, scroll to a match, open tickets.
 */
package origins.clubapp.shared.viewflow.schedule

import origins.clubapp.shared.viewflow.schedule.models.CalendarEventUI

sealed class ScheduleOutputEvent {
    data class OpenMatch(val matchId: String, val isFutureMatch: Boolean) : ScheduleOutputEvent()
    object HideFilter : ScheduleOutputEvent()
    object OpenFilter : ScheduleOutputEvent()
    data class AddToCalendar(val calendarEvent: CalendarEventUI) : ScheduleOutputEvent()
    data class ScrollToMatch(val activeMatchId: String) : ScheduleOutputEvent()
    data class OpenTickets(val url: String) : ScheduleOutputEvent()
}

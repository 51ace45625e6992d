/*
 * Single-method callbacks for a match view's calendar and ticket actions, usable as lambdas.
 */
package origins.clubapp.matchui.views

import origins.clubapp.shared.viewflow.schedule.models.MatchUI

fun interface CalendarClickListener {
    fun onCalendarClick(match: MatchUI)
}

fun interface BuyTicketsListener {
    fun buyTickets(match: MatchUI)
}

/*
 * Defines the closed set of inputs a schedule view flow receives, split into Ui events (new
 * content, filter and scroll commands, live updates and user Actions) and Internal events (load
 * failures, scroll-to-match). Because every level is sealed, a `when` over these types can cover
 * all cases without an else branch.
 */
package origins.clubapp.shared.viewflow.schedule

import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import origins.clubapp.shared.viewflow.schedule.models.MatchUI
import origins.clubapp.shared.viewflow.season.models.SeasonFilterType

sealed class ScheduleInput {
    sealed class Ui : ScheduleInput() {
        data class NewContent(
            val data: List<ScheduleMatchEntity>,
            val isNeedMatchScroll: Boolean
        ) : Ui()

        object HideFilter : Ui()

        object ScrollToTop : Ui()

        /**
         * filterId defaults to null, so LoadContent() can be built with no filter given.
         */
        data class LoadContent(
            val filterId: String? = null
        ) : Ui()

        /**
         * matches is nullable apart from being empty, and the update window comes as two Long
         * bounds.
         */
        data class LiveMatchUpdate(
            val matches: List<ScheduleMatchEntity>?,
            val updateStartMillis: Long,
            val updateEndMillis: Long
        ) : Ui()

        sealed class Action : Ui() {

            data class MatchClick(
                val matchId: String,
                val isFutureMatch: Boolean
            ) : Action()

            data class AddToCalendar(
                val match: MatchUI
            ) : Action()

            /**
             * ticketsUrl may be null even though matchId is required.
             */
            data class OpenTickets(val matchId: String, val ticketsUrl: String?) : Action()

            object OpenFilter : Action()

            data class ApplyFilter(
                val filterId: String
            ) : Action()
        }
    }

    sealed class Internal : ScheduleInput() {
        /**
         * Both fields are nullable, so a failure can be sent without a filter or a cause.
         */
        data class LoadingFailed(
            val filter: SeasonFilterType?,
            val t: Throwable?
        ) : Internal()

        data class ScrollToMatch(
            val activeMatchId: String
        ) : Internal()
    }
}

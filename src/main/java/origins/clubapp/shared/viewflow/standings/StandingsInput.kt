/*
 * Inputs of the standings store. Ui inputs come from the screen, and the Action ones among them
 * are the user's taps. Internal inputs come from loading and live match updates, and LoadingFailed
 * carries the error that stopped a load.
 */
package origins.clubapp.shared.viewflow.standings

import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import origins.clubapp.shared.domain.models.soccer.SoccerStandingsByDivisionEntity
import origins.clubapp.shared.viewflow.standings.models.StandingsType

sealed class StandingsInput {
    sealed class Ui : StandingsInput() {
        /**
         * filterId is a competition's season id; null reloads the selected one.
         */
        data class LoadContent(val filterId: String? = null) : Ui()
        data class NewContent(val data: SoccerStandingsByDivisionEntity?) : Ui()
        object HideFilter : Ui()
        object ScrollToTop : Ui()

        /**
         * These are the inputs StandingsAnalyticsMapper takes, and it returns no event for any of
         * them.
         */
        sealed class Action : Ui() {
            data class ApplyFilter(val filterId: String) : Action()
            object OpenFilter : Action()
            data class SelectStandings(val standingsType: StandingsType) : Action()
        }
    }

    sealed class Internal : StandingsInput() {
        data class LoadingFailed(val t: Throwable) : Internal()
        data class LiveMatchUpdate(val match: ScheduleMatchEntity?) : Internal()
    }
}

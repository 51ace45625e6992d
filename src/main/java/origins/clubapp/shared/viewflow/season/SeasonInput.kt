/*
 * Inputs of the season feature: a tab pick from the screen, the start signal, and the polling
 * results that LoadLiveMatches sends back, either the matches with the window they cover or the
 * error.
 */
package origins.clubapp.shared.viewflow.season

import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import origins.clubapp.shared.viewflow.season.models.SeasonTabType

sealed class SeasonInput {
    sealed class Ui : SeasonInput() {
        data class TabSelected(val tab: SeasonTabType) : Ui()
    }

    sealed class Internal : SeasonInput() {
        object StartLiveUpdates : Internal()

        data class LiveMatches(
            val matches: List<ScheduleMatchEntity>,
            val updateStartMillis: Long,
            val updateEndMillis: Long,
        ) : Internal()

        data class LoadingFailed(val t: Throwable) : Internal()
    }
}

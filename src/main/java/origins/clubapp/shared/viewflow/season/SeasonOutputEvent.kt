package origins.clubapp.shared.viewflow.season

import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity

sealed class SeasonOutputEvent {
    /**
     * The matches between the two times, as just loaded; the screens replace theirs in that range.
     */
    data class NewLiveMatchesOutputEvent(
        val matches: List<ScheduleMatchEntity>,
        val updateStartMillis: Long,
        val updateEndMillis: Long,
    ) : SeasonOutputEvent()
}

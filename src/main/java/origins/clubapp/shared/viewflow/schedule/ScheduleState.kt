package origins.clubapp.shared.viewflow.schedule

import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.season.models.SeasonFilterType

/**
 * The fixtures and results of the selected filter's competitions, oldest first.
 */
data class ScheduleState(
    val scene: Scene,
    val filter: List<SeasonFilterType>,
    val selectedFilter: SeasonFilterType,
    val data: List<ScheduleMatchEntity> = emptyList(),
)

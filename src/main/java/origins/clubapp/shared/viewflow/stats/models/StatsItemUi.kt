package origins.clubapp.shared.viewflow.stats.models

import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * One team statistic of a match: its name, both values and the home share (0..1) of the bar.
 */
data class StatsItemUi(
    val title: LabelClubApp,
    val homeValue: LabelClubApp,
    val awayValue: LabelClubApp,
    val homeShare: Float,
)

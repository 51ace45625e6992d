package origins.clubapp.shared.viewflow.stats.models

import com.dornemex.resources.entity.ImageKMM
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * One goal in the match header: its icon, the scorer and the minute.
 */
data class PlayerGoalUI(
    val icon: ImageKMM,
    val playerName: LabelClubApp,
    val time: LabelClubApp,
)

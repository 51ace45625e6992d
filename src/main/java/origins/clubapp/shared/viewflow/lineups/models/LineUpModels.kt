package origins.clubapp.shared.viewflow.lineups.models

import com.dornemex.resources.entity.ImageKMM
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * A starting player on the field. The places are fractions of the field: x across it, y from the
 * team's own goal line.
 */
data class FieldPlayerLineupUi(
    val playerNumber: LabelClubApp,
    val playerName: LabelClubApp,
    val playerCards: ImageKMM?,
    val isSubstituted: Boolean,
    val hasGoals: Boolean,
    val goalsAmountLabel: LabelClubApp,
    val hasOwnGoals: Boolean,
    val ownGoalsAmountLabel: LabelClubApp,
    val xFieldPlace: Float,
    val yFieldPlace: Float,
)

/**
 * A team switch of the line-ups screen.
 */
data class LineUpTeamUi(
    val team: LineUpTeam,
    val name: LabelClubApp,
    val isSelected: Boolean,
)

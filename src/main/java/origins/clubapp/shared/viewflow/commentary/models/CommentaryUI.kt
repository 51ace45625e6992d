package origins.clubapp.shared.viewflow.commentary.models

import com.dornemex.resources.entity.ImageKMM
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * Which side a commentary line is drawn on: the home team's, the away team's, or across.
 */
enum class CommentaryPositionType { HOME, AWAY, GENERAL }

data class CommentaryUI(
    val id: String,
    val mins: LabelClubApp,
    val icon: ImageKMM?,
    val title: LabelClubApp,
    val description: LabelClubApp,
    val position: CommentaryPositionType,
)

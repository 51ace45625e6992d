package origins.clubapp.shared.viewflow.videos.models

import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * One video as its details screen shows it: [id] is the player's (YouTube) id, [description] HTML.
 */
data class VideoDetailsUi(
    val id: String?,
    val title: LabelClubApp,
    val categoryDate: LabelClubApp,
    val duration: LabelClubApp?,
    val description: String?,
)

package origins.clubapp.shared.viewflow.videos.models

import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * A titled row of videos of one category.
 */
data class VideoUi(
    val categoryId: String,
    val title: LabelClubApp,
    val videos: List<VideoItemUi>,
)

/**
 * One video of a row or list; [date] is its publication date.
 */
data class VideoItemUi(
    val id: String,
    val categoryId: String?,
    val title: LabelClubApp,
    val date: LabelClubApp,
    val imageUrl: String?,
)

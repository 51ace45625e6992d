package origins.clubapp.shared.viewflow.videos.details

import origins.clubapp.shared.domain.models.media.video.VideoDetailEntity
import origins.clubapp.shared.domain.models.media.video.VideoEntity
import origins.clubapp.shared.viewflow.base.Scene

/**
 * One video and, once it is loaded, the other videos of [categoryId].
 */
data class VideoDetailState(
    val scene: Scene,
    val videoId: String,
    val categoryId: String?,
    val categoryName: String,
    val video: VideoDetailEntity? = null,
    val similarVideos: List<VideoEntity>? = null,
)

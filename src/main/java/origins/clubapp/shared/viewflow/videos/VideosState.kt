package origins.clubapp.shared.viewflow.videos

import origins.clubapp.shared.domain.models.media.video.VideoEntity
import origins.clubapp.shared.viewflow.base.Scene

/**
 * The videos tab: the first videos of each category, by category id, in the order of the
 * categories.
 */
data class VideosState(
    val scene: Scene,
    val groupedVideos: List<Pair<String, List<VideoEntity>>> = emptyList(),
)

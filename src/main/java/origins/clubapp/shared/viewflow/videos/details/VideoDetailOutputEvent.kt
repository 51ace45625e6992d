/*
 * Events of the video detail screen: open the category of similar videos, open one similar video,
 * or share the current video using VideoShareUi data.
 */
package origins.clubapp.shared.viewflow.videos.details

import com.dornemex.resources.entity.StringKMM
import origins.clubapp.shared.viewflow.videos.models.VideoShareUi

sealed class VideoDetailOutputEvent {
    data class OpenSimilarMore(val categoryId: String, val categoryName: StringKMM) : VideoDetailOutputEvent()
    data class OpenSimilarVideo(val videoId: String, val categoryId: String, val categoryName: StringKMM) : VideoDetailOutputEvent()
    data class OpenShare(val shareData: VideoShareUi) : VideoDetailOutputEvent()
}

/*
 * Inputs of the video detail screen: Ui ones come from the screen, Internal ones from loading. The
 * main video and the similar videos report success and failure through separate inputs.
 */
package origins.clubapp.shared.viewflow.videos.details

import origins.clubapp.shared.domain.models.media.video.VideoDetailEntity
import origins.clubapp.shared.domain.models.media.video.VideoEntity

sealed class VideoDetailInput {
    sealed class Ui : VideoDetailInput() {
        object LoadContent : Ui()
        object ShareVideo : Ui()
        data class SimilarMoreClick(val categoryId: String) : Ui()
        data class SimilarVideoClick(val videoId: String, val categoryId: String) : Ui()
    }

    sealed class Internal : VideoDetailInput() {
        data class NewContent(val videoDetailsUi: VideoDetailEntity) : Internal()
        data class LoadingFailed(val throwable: Throwable) : Internal()
        data class NewSimilarContent(val videos: List<VideoEntity>) : Internal()
        data class LoadingSimilarFailed(val throwable: Throwable) : Internal()
    }
}

/*
 * The video detail screen's UI model: the main video, the similar-videos row, and handlers that
 * forward each user action to the store as a VideoDetailInput.
 */
package origins.clubapp.shared.viewflow.videos.models

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.videos.details.VideoDetailInput

/**
 * [similarVideosSection] is null when there is no similar video to show.
 */
data class VideoDetailUiState(
    val scene: Scene,
    val mainVideo: VideoDetailsUi?,
    val similarVideosSection: VideoUi?,
    val inputConsumer: InputConsumer<VideoDetailInput>,
) {
    fun refresh() = inputConsumer.proceed(VideoDetailInput.Ui.LoadContent)

    fun share() = inputConsumer.proceed(VideoDetailInput.Ui.ShareVideo)

    fun moreClick(categoryId: String) = inputConsumer.proceed(VideoDetailInput.Ui.SimilarMoreClick(categoryId))

    /**
     * The row's category goes with the clicked item's id; the analytics mapper tracks the click
     * only if that id is in the state's similarVideos.
     */
    fun similarVideoClick(categoryId: String, video: VideoItemUi) =
        inputConsumer.proceed(VideoDetailInput.Ui.SimilarVideoClick(video.id, categoryId))
}

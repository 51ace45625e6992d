/*
 * The video overview's UI model: one row per category, with handlers that forward refresh, video
 * clicks and more clicks to the store.
 */
package origins.clubapp.shared.viewflow.videos.models

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.videos.VideosInput

data class VideosUiState(
    val scene: Scene,
    val groupedVideos: List<VideoUi>,
    val inputConsumer: InputConsumer<VideosInput>,
) {
    fun refresh() = inputConsumer.proceed(VideosInput.Ui.LoadContent)

    /**
     * The category goes with the video id, since the analytics mapper looks for the video inside
     * that category's row.
     */
    fun videoClick(categoryId: String, video: VideoItemUi) =
        inputConsumer.proceed(VideosInput.Ui.VideoClick(categoryId, video.id))

    fun moreClick(categoryId: String) = inputConsumer.proceed(VideosInput.Ui.MoreClick(categoryId))
}

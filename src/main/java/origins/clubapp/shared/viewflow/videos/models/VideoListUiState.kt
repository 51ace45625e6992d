/*
 * The video list screen's UI model. Pull-to-refresh, load-more and item taps are sent to
 * VideoListFeature as VideoListInput.Ui inputs.
 */
package origins.clubapp.shared.viewflow.videos.models

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.kmm.gaba.pagination.GabaPaginationScene
import origins.clubapp.shared.viewflow.videos.list.VideoListInput

data class VideoListUiState(
    val scene: GabaPaginationScene,
    val videos: List<VideoItemUi>,
    val inputConsumer: InputConsumer<VideoListInput>,
) {
    fun refresh() = inputConsumer.proceed(VideoListInput.Ui.Refresh)

    fun loadMore() = inputConsumer.proceed(VideoListInput.Ui.LoadMore)

    /**
     * Only the id is sent, and the feature looks the video up in its loaded pages.
     */
    fun videoClick(video: VideoItemUi) = inputConsumer.proceed(VideoListInput.Ui.VideoClick(video.id))
}

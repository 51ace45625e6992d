/*
 * Turns video detail screen inputs into analytics events, or into null when an input is not
 * tracked.
 */
package origins.clubapp.shared.viewflow.videos.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.videos.details.VideoDetailInput
import origins.clubapp.shared.viewflow.videos.details.VideoDetailState

class VideoDetailAnalyticsMapper {
    /**
     * Null also when the needed data is not in the state yet: share needs the loaded video, and a
     * similar-video click needs its id among similarVideos.
     */
    fun mapFrom(input: VideoDetailInput.Ui, state: VideoDetailState): AnalyticsEvent? = when (input) {
        VideoDetailInput.Ui.ShareVideo -> state.video?.let { AnalyticsEvent.News.VideoDetailsShare(it, state) }
        is VideoDetailInput.Ui.SimilarMoreClick ->
            AnalyticsEvent.News.VideoDetailsSimilarMore(input.categoryId, state.categoryName, state)
        is VideoDetailInput.Ui.SimilarVideoClick -> state.similarVideos?.find { it.id == input.videoId }?.let {
            AnalyticsEvent.News.VideoDetailsSimilarVideo(it, input.categoryId, state.categoryName, state)
        }
        else -> null
    }
}

/*
 * Inputs of the videos tab: Ui ones come from the screen, Internal ones from loadVideos.
 * NewContent pairs each category id with its videos, in category order.
 */
package origins.clubapp.shared.viewflow.videos

import origins.clubapp.shared.domain.models.media.video.VideoEntity

sealed class VideosInput {
    sealed class Ui : VideosInput() {
        object LoadContent : Ui()
        object ScrollToTop : Ui()
        data class VideoClick(val categoryId: String, val videoId: String) : Ui()
        data class MoreClick(val categoryId: String) : Ui()
    }

    sealed class Internal : VideosInput() {
        data class NewContent(val groupedVideos: List<Pair<String, List<VideoEntity>>>) : Internal()
        data class LoadingFailed(val throwable: Throwable) : Internal()
    }
}

/*
 * Turns video overview inputs into analytics events, or into null for other inputs.
 */
package origins.clubapp.shared.viewflow.videos.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.videos.VideosInput
import origins.clubapp.shared.viewflow.videos.VideosState

/**
 * Video and "more" clicks; a category is named by its id here.
 */
class VideosAnalyticsMapper {
    /**
     * A video click is tracked only when groupedVideos has a row for that category holding that
     * video id; otherwise the result is null.
     */
    fun mapFrom(input: VideosInput.Ui, state: VideosState): AnalyticsEvent? = when (input) {
        is VideosInput.Ui.VideoClick -> state.groupedVideos.find { it.first == input.categoryId }?.second
            ?.find { it.id == input.videoId }
            ?.let { AnalyticsEvent.News.VideosVideo(it, input.categoryId, input.categoryId, state) }
        is VideosInput.Ui.MoreClick -> AnalyticsEvent.News.VideosMore(input.categoryId, input.categoryId, state)
        else -> null
    }
}

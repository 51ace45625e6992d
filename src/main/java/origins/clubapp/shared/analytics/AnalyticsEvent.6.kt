package origins.clubapp.shared.analytics

import origins.clubapp.shared.domain.models.media.video.VideoEntity
import origins.clubapp.shared.viewflow.videos.VideosState
import origins.clubapp.shared.viewflow.videos.details.VideoDetailState
import origins.clubapp.shared.viewflow.videos.list.VideoListState

/**
 * Sealed, so a when over events must handle every subclass; adding an event makes each exhaustive
 * when that lacks a branch for it fail to compile.
 */
sealed class AnalyticsEvent {

    sealed class News : AnalyticsEvent() {
        /**
         * Each video event carries the state type of the screen it comes from, so handlers can
         * read context beyond the listed fields.
         */
        data class VideosVideo(
            val video: VideoEntity,
            val categoryId: String,
            val categoryName: String,
            val state: VideosState,
        ) : News()

        data class VideosMore(
            val categoryId: String,
            val categoryName: String,
            val state: VideosState,
        ) : News()

        /**
         * Unlike VideosVideo, this carries no categoryId, only the name.
         */
        data class VideosCategoryVideo(
            val video: VideoEntity,
            val categoryName: String,
            val state: VideoListState,
        ) : News()

        data class VideosCategoryPageLoaded(
            val categoryId: String,
            val state: VideoListState,
        ) : News()

        data class VideoDetailsSimilarVideo(
            val video: VideoEntity,
            val categoryId: String,
            val categoryName: String,
            val state: VideoDetailState,
        ) : News()
    }

    // Predictor

    sealed class Predictor : AnalyticsEvent() {
        /**
         * Scores are strings; nothing here checks that they are numeric.
         */
        data class DataModified(val gameId: String, val homeScore: String, val awayScore: String) : Predictor()
        data class DataValidated(val gameId: String, val homeScore: String, val awayScore: String) : Predictor()
    }

}

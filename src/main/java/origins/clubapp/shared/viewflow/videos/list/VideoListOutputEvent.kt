/*
 * Events VideoListFeature sends out: opening a clicked video with its category.
 */
package origins.clubapp.shared.viewflow.videos.list

sealed class VideoListOutputEvent {
    data class OpenVideo(val videoId: String, val categoryId: String) : VideoListOutputEvent()
}

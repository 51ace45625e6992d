/*
 * What sharing a video needs: an optional title and the URL.
 */
package origins.clubapp.shared.viewflow.videos.models

data class VideoShareUi(
    val title: String?,
    val shareUrl: String,
)

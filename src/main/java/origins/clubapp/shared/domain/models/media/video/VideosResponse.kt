package origins.clubapp.shared.domain.models.media.video

/**
 * One page of videos; [cursor] asks for the next page, null when there is none.
 */
data class VideosResponse(
    val videos: List<VideoEntity>,
    val cursor: String?,
)

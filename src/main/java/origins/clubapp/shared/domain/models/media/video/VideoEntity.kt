package origins.clubapp.shared.domain.models.media.video

/**
 * One video of a list. [videoId] is the player's (YouTube) id of the video, [date] in epoch millis
 * (0 when unknown).
 */
data class VideoEntity(
    val id: String,
    val videoId: String?,
    val title: String,
    val date: Long,
    val thumbnailUrl: String?,
)

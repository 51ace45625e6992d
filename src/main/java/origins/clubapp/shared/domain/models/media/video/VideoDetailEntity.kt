package origins.clubapp.shared.domain.models.media.video

/**
 * One video with what its details screen shows: the player's (YouTube) [videoId], the description
 * (HTML) and the URL to share.
 */
data class VideoDetailEntity(
    val id: String,
    val videoId: String?,
    val title: String,
    val date: Long,
    val description: String?,
    val shareUrl: String?,
)

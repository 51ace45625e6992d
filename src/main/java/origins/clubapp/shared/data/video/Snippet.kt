package origins.clubapp.shared.data.video

import kotlinx.serialization.Serializable

/**
 * A video's snippet; thumbnails are keyed by size ("default", "medium", "high", …).
 */
@Serializable
class Snippet internal constructor(
    val publishedAt: String? = null,
    val title: String? = null,
    val description: String? = null,
    internal val thumbnails: Map<String, YoutubeThumbnailModel>? = null,
    val resourceId: ResourceId? = null
)

/*
 * Serializable wrapper holding a video's thumbnails, null when the key is absent.
 */
package origins.clubapp.shared.data.kentico.media

import kotlinx.serialization.Serializable

@Serializable
class VideoImages(
    val thumbnails: ThumbnailsModel? = null
)

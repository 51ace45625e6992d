/*
 * Decodes a page of items from a "videos" array, plus an optional cursor; either field becomes
 * null when missing.
 */
package origins.clubapp.shared.data.kentico.media

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class VideosListResponse<T>(
    @SerialName("videos") val items: List<T>? = null,
    val cursor: Cursor? = null,
)

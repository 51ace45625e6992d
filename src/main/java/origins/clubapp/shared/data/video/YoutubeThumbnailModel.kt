/*
 * Serializable thumbnail URL with its height and width; each field is null when missing from the
 * input.
 */
package origins.clubapp.shared.data.video

import kotlinx.serialization.Serializable

@Serializable
internal class YoutubeThumbnailModel(
    val height: Int? = null,
    val url: String? = null,
    val width: Int? = null
)

/*
 * Serializable video entry; title, URI, provider, images and metadata all default to null when
 * absent.
 */
package origins.clubapp.shared.data.kentico.media

import kotlinx.serialization.Serializable

@Serializable
class VideoElement(
    val title: String? = null,
    val videoUri: String? = null,
    val videoProvider: String? = null,
    val images: VideoImages? = null,
    val metadata: MetadataModel? = null,
)

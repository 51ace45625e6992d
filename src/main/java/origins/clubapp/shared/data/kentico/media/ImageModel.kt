/*
 * Serializable image record; url, name and description each default to null when missing.
 */
package origins.clubapp.shared.data.kentico.media

import kotlinx.serialization.Serializable

@Serializable
class ImageModel(
    val url: String? = null,
    val name: String? = null,
    val description: String? = null
)

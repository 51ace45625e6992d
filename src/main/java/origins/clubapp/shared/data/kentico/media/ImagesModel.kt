/*
 * Serializable wrapper around an optional thumbnail ImageModel, which stays null when the field is
 * absent.
 */
package origins.clubapp.shared.data.kentico.media

import kotlinx.serialization.Serializable

@Serializable
class ImagesModel(
    val thumbnail: ImageModel? = null
)

/*
 * Optional image variants by size; missing keys decode to null, and the serialized key maxres
 * fills maxResolution.
 */
package origins.clubapp.shared.data.kentico.media

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ThumbnailsModel(
    val default: ImageModel? = null,
    val high: ImageModel? = null,
    val medium: ImageModel? = null,
    val standard: ImageModel? = null,
    @SerialName("maxres") val maxResolution: ImageModel? = null
)

/*
 * Serializable elements of a single ad: an image list under the image key and a string under url,
 * each optional and null when the key is missing.
 */
package origins.clubapp.shared.data.kentico.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoImageModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

@Serializable
class HomeAdsElement(
    @SerialName("image")
    val images: KenticoValueModel<List<KenticoImageModel>>? = null,
    @SerialName("url")
    val url: KenticoValueModel<String>? = null,
)

/*
 * Decodes a home-page sponsor entry: an image list and a link, each optional and null when absent.
 */
package origins.clubapp.shared.data.kentico.home

import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoImageModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

@Serializable
class HomeSponsorElement(
    val image: KenticoValueModel<List<KenticoImageModel>>? = null,
    val url: KenticoValueModel<String>? = null,
)

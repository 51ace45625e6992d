/*
 * Serializable shop entry with a name, an image list, a link and a Long position; every field
 * defaults to null when absent from the decoded data.
 */
package origins.clubapp.shared.data.kentico.shop

import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoImageModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

@Serializable
class KenticoShopModel {
    val name: KenticoValueModel<String>? = null
    val image: KenticoValueModel<List<KenticoImageModel>>? = null
    val url: KenticoValueModel<String>? = null
    val position: KenticoValueModel<Long>? = null
}

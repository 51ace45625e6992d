/*
 * Serializable holder for a list of wrapped shop models.
 */
package origins.clubapp.shared.data.kentico.shop

import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoElementsModel

@Serializable
internal class KenticoShopResponse {
    /**
     * Stays null when the payload has no items.
     */
    var items: List<KenticoElementsModel<KenticoShopModel>>? = null
        private set
}

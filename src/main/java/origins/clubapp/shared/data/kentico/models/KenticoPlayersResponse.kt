/*
 * Holds a deserialized list of player entries, each wrapped in an elements model, exposed through
 * a getter.
 */
package origins.clubapp.shared.data.kentico.models

import kotlinx.serialization.Serializable

@Serializable
class KenticoPlayersResponse {
    private var items: List<KenticoElementsModel<KenticoPlayerModel>>? = null

    fun getItems(): List<KenticoElementsModel<KenticoPlayerModel>>? {
        return items
    }
}

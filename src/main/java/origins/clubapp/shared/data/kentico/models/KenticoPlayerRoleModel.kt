/*
 * Read-only holder for a player position's name and type, filled by kotlinx.serialization from
 * input keys.
 */
package origins.clubapp.shared.data.kentico.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class KenticoPlayerRoleModel {
    @SerialName("position_name")
    private var name: KenticoValueModel<String>? = null
    /**
     * Stays null when the key is absent, and the getter returns it unchanged.
     */
    @SerialName("position_type")
    private var type: KenticoValueModel<List<KenticoCodenameModel>>? = null

    fun getName(): KenticoValueModel<String>? {
        return name
    }

    fun getType(): KenticoValueModel<List<KenticoCodenameModel>>? {
        return type
    }
}

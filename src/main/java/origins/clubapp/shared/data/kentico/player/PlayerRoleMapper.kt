/*
 * Turns a config item's list of role codes into PlayerRoleEntity values: each code is matched to a
 * PlayerRoleType by mapRole, and its display name is read from the modular content entry keyed by
 * that same code.
 */
package origins.clubapp.shared.data.kentico.player

import origins.clubapp.shared.data.kentico.config.ConfigModel
import origins.clubapp.shared.data.kentico.config.safeDecodeFromJsonElement
import origins.clubapp.shared.data.kentico.models.KenticoPlayerRoleModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel
import origins.clubapp.shared.domain.models.config.PlayerRoleEntity
import origins.clubapp.shared.domain.models.config.PlayerRoleType

class PlayerRoleMapper {

    /**
     * Keeps the codes in their original order and drops any code mapRole does not know. A null
     * decode of the code list gives an empty list, and a null name decode gives an empty name. A
     * null item, a missing key, or a known code with no modularContent entry throws instead.
     */
    fun mapPlayerRoles(key:String, model: ConfigModel) : List<PlayerRoleEntity> {
        return model.json.safeDecodeFromJsonElement<KenticoValueModel<List<String>>>(
            model.item!!.elements[key]!!
        )?.value?.mapNotNull { code ->
            mapRole(code)?.let { role ->
                PlayerRoleEntity(
                    name = model.json.safeDecodeFromJsonElement<KenticoPlayerRoleModel>(
                        model.modularContent!![code]!!.elements
                    )?.getName()?.value.orEmpty(),
                    type = role
                )
            }
        }.orEmpty()
    }

    fun mapRole(role:String): PlayerRoleType? {
        // Matching is exact and case-sensitive, so "Forward" or "on_loan" returns null and
        // mapPlayerRoles skips it.
        return when (role) {
            "small_forward" -> PlayerRoleType.SMALL_FORWARD
            "staff" -> PlayerRoleType.STAFF
            "shooting_guard" -> PlayerRoleType.SHOOTING_GUARD
            "power_forward" -> PlayerRoleType.POWER_FORWARD
            "point_guard" -> PlayerRoleType.POINT_GUARD
            "onloan" -> PlayerRoleType.ONLOAN
            "forward" -> PlayerRoleType.FORWARD
            "goalkeeper" -> PlayerRoleType.GOALKEEPER
            "defender" -> PlayerRoleType.DEFENDER
            "center" -> PlayerRoleType.CENTER
            "midfielder" -> PlayerRoleType.MIDFIELDER
            else -> null
        }
    }

}

/*
 * Builds a player entity from a CMS player model. Missing text fields become empty strings, while
 * photos, nationality, height and the Instagram link stay nullable. The first position codename
 * goes through the role mapper to get a role type, and that type is matched against the roles in
 * the config entity. Birth and join dates go through an extension that turns any parse failure
 * into 0.
 */
package origins.clubapp.shared.data.kentico.media

import korlibs.time.DateFormat
import korlibs.time.parse
import origins.clubapp.shared.data.kentico.models.KenticoPlayerModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel
import origins.clubapp.shared.data.kentico.player.PlayerRoleMapper
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.models.config.PlayerRoleEntity
import origins.clubapp.shared.domain.models.soccer.KentikoPlayerEntity
import origins.clubapp.shared.domain.models.soccer.PlayerBiographyEntity

class KenticoPlayerMapper(
    private val playerRoleMapper: PlayerRoleMapper,
    private val configEntity: ConfigEntity
) {

    /**
     * Preferred foot and position both read only the first entry of their value lists. The two
     * photo sizes each use the first asset's URL.
     */
    fun map(player: KenticoPlayerModel) : KentikoPlayerEntity {
        return KentikoPlayerEntity(
            id = player.id?.value ?: "",
            number = player.number?.value ?: "",
            firstName = player.firstName?.value ?: "",
            lastName = player.lastName?.value ?: "",
            playerRole = mapRole(player.position?.value?.firstOrNull()?.codename),
            playerRoleDescription = player.staffPosition?.value ?: "",
            photoLarge = player.photoLarge?.value?.firstOrNull()?.url,
            photoMedium = player.photoMedium?.value?.firstOrNull()?.url,
            fanShopUrl = player.storeUrl?.value ?: "",
            instagramUrl = player.instagramUrl?.value,
            biography = PlayerBiographyEntity(
                biography = player.biography?.value ?: "",
                birthPlace = player.birthPlace?.value ?: "",
                birthday = player.birthDate.toDateInMillis(),
                joinedClubOn = player.joinDate.toDateInMillis(),
                nationality = player.nationality?.value,
                preferredFoot = player.prefferedFoot?.value?.firstOrNull()?.codename ?: "",
                size = player.height?.value,
                weight = player.weight?.value ?: ""
            )
        )
    }

    /**
     * The result is null when there is no codename or when no configured role has the mapped type.
     * If several configured roles share that type, the first one is used.
     */
    private fun mapRole(role: String?) : PlayerRoleEntity? {
        if (role == null) {
            return null
        }
        val type = playerRoleMapper.mapRole(role)

        return configEntity
            .playerRoles
            .firstOrNull {
                it.type == type
            }
    }

    /**
     * A missing model or value is passed to the parser as an empty string. Any exception thrown
     * while parsing returns 0L, which is the same value the news mapper uses for an unknown date.
     */
    private fun KenticoValueModel<String>?.toDateInMillis() : Long {
        return try {
            DateFormat.parse(this?.value ?: "").utc.unixMillisLong
        } catch (e: Exception) {
            0L
        }
    }
}

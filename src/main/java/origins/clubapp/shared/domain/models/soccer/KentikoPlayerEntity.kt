package origins.clubapp.shared.domain.models.soccer

import origins.clubapp.shared.domain.models.config.PlayerRoleEntity
import java.io.Serializable

/**
 * A squad member as the CMS gives it. playerRole is the configured role of the player's
 * position; playerRoleDescription the free text shown instead of it when present.
 */
data class KentikoPlayerEntity(
    val id: String,
    val number: String,
    val firstName: String,
    val lastName: String,
    val playerRole: PlayerRoleEntity?,
    val playerRoleDescription: String,
    val photoLarge: String?,
    val photoMedium: String?,
    val fanShopUrl: String,
    val instagramUrl: String?,
    val biography: PlayerBiographyEntity,
) : Serializable

/**
 * Dates in milliseconds since the epoch, 0 when unknown.
 */
data class PlayerBiographyEntity(
    val biography: String,
    val birthPlace: String,
    val birthday: Long,
    val joinedClubOn: Long,
    val nationality: String?,
    val preferredFoot: String,
    val size: String?,
    val weight: String,
) : Serializable

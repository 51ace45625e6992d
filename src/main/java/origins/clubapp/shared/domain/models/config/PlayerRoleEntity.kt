/*
 * Pairs a role name with a position type, covering football and basketball positions, staff and
 * on-loan.
 */
package origins.clubapp.shared.domain.models.config

/**
 * Serializable, as KentikoPlayerEntity holds it.
 */
data class PlayerRoleEntity(
    val name: String,
    val type: PlayerRoleType,
) : java.io.Serializable

enum class PlayerRoleType {
    GOALKEEPER,
    DEFENDER,
    MIDFIELDER,
    FORWARD,
    STAFF,
    ONLOAN,
    POINT_GUARD,
    SHOOTING_GUARD,
    SMALL_FORWARD,
    POWER_FORWARD,
    CENTER
}

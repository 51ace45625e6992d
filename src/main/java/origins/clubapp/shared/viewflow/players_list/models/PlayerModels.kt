package origins.clubapp.shared.viewflow.players_list.models

import origins.clubapp.shared.domain.models.config.PlayerRoleEntity
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * The squad filter: everyone, or the players of one configured role.
 */
sealed class PlayerFilterType {
    object All : PlayerFilterType()
    data class Role(val player: PlayerRoleEntity) : PlayerFilterType()
}

data class PlayerFilterUi(
    val title: LabelClubApp,
    val isSelected: Boolean,
    val filterType: PlayerFilterType,
)

/**
 * A player card of the squad list; roleIcon is the player's photo.
 */
data class PlayerUi(
    val id: String,
    val firstname: LabelClubApp,
    val lastname: LabelClubApp,
    val number: LabelClubApp,
    val role: LabelClubApp,
    val roleIcon: String?,
)

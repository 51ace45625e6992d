package origins.clubapp.shared.viewflow.player_details

import origins.clubapp.shared.domain.models.soccer.KentikoPlayerEntity
import origins.clubapp.shared.domain.models.soccer.PlayerStatsEntity
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.player_details.models.PlayerDetailsTab

/**
 * One player's details: the CMS entry (given, or loaded by playerId) and the season statistics
 * of the sport API.
 */
data class PlayerDetailsState(
    val scene: Scene,
    val playerId: String?,
    val player: KentikoPlayerEntity?,
    val stats: PlayerStatsEntity? = null,
    val selectedTab: PlayerDetailsTab = PlayerDetailsTab.PROFILE,
)

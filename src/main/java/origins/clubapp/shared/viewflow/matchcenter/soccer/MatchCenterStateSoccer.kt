package origins.clubapp.shared.viewflow.matchcenter.soccer

import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import origins.clubapp.shared.product.ProductAvailability
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.matchcenter.soccer.models.MatchCenterTabSoccer

/**
 * The match centre of one match. The competition, season, week and stage come from the loaded
 * match and are null until it is loaded.
 */
data class MatchCenterStateSoccer(
    val scene: Scene,
    val matchId: String,
    val tabs: List<MatchCenterTabSoccer>,
    val selectedTab: MatchCenterTabSoccer,
    val productAvailability: ProductAvailability,
    val data: SoccerMatchEntity? = null,
) {
    val competitionId: String? get() = data?.matchInfo?.competition?.id?.takeIf { it.isNotEmpty() }
    val seasonId: String? get() = data?.matchInfo?.competition?.tournament?.id?.takeIf { it.isNotEmpty() }
    val week: String? get() = data?.matchInfo?.round?.roundNumber?.toString()
    val stage: String? get() = data?.matchInfo?.round?.roundName
}

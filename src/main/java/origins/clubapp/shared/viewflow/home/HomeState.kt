package origins.clubapp.shared.viewflow.home

import origins.clubapp.shared.domain.models.home.HomeHeaderEntity
import origins.clubapp.shared.domain.models.home.HomeItemInfo
import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.home.model.HomeBlockEntity

/**
 * The home screen: its blocks in the order of the home sequence, the sequence's items, the home
 * match and the loaded hero slides.
 */
data class HomeState(
    val scene: Scene,
    val homeBlocks: List<HomeBlockEntity> = emptyList(),
    val items: List<HomeItemInfo> = emptyList(),
    val matchInfo: ScheduleMatchEntity? = null,
    val headerInfo: List<HomeHeaderEntity> = emptyList(),
)

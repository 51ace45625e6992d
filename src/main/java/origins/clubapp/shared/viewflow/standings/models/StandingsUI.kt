/*
 * Holds the complete standings screen state: titles, the ordered mixed row list, and the standings
 * type.
 */
package origins.clubapp.shared.viewflow.standings.models

import com.galvimex.rooibos.Swift
import com.dornemex.resources.entity.StringKMM

@Swift
data class StandingsUI(
    val compName: StringKMM?,
    val title: StringKMM,
    val standings: List<StandingsCommonItemUi>,
    val roundName: String?,
    val standingsType: StandingsType
)

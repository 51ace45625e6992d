/*
 * Models the soccer match center's tabs as a closed set of variants, each carrying a numeric tab
 * id and a title string.
 */
package origins.clubapp.shared.viewflow.matchcenter.soccer.models

import com.galvimex.rooibos.Swift
import com.dornemex.resources.entity.StringKMM

@Swift
sealed class MatchCenterTabUiSoccer(open val tabId: Int, open val title: StringKMM) {

    /**
     * Each variant overrides both properties in its data-class constructor, so equality and copy
     * use tabId and title.
     */
    data class Versus(override val tabId: Int, override val title: StringKMM) : MatchCenterTabUiSoccer(tabId, title)
    data class Stats(override val tabId: Int, override val title: StringKMM) : MatchCenterTabUiSoccer(tabId, title)
    data class Standings(override val tabId: Int, override val title: StringKMM) : MatchCenterTabUiSoccer(tabId, title)
    data class LineUps(override val tabId: Int, override val title: StringKMM) : MatchCenterTabUiSoccer(tabId, title)
    data class Comments(override val tabId: Int, override val title: StringKMM) : MatchCenterTabUiSoccer(tabId, title)
    data class LatestMatches(override val tabId: Int, override val title: StringKMM) : MatchCenterTabUiSoccer(tabId, title)
}

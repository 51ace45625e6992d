/*
 * Builds the full match-center UI state from the store state. It passes the scene and the input
 * consumer through unchanged, turns each tab enum into a titled UI tab, and maps the match data
 * through HeaderStatsUIMapper when there is any. The class holds no state, so each call rebuilds
 * the whole UI state.
 */
package origins.clubapp.shared.viewflow.matchcenter.soccer.mapper

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.viewflow.matchcenter.soccer.MatchCenterInput
import origins.clubapp.shared.viewflow.matchcenter.soccer.MatchCenterStateSoccer
import origins.clubapp.shared.viewflow.matchcenter.soccer.MatchCenterUiStateSoccer
import origins.clubapp.shared.viewflow.matchcenter.soccer.models.MatchCenterTabSoccer
import origins.clubapp.shared.viewflow.matchcenter.soccer.models.MatchCenterTabUiSoccer

class MatchCenterUiStateMapper(
    private val rp: StringResourceProvider,
    private val mapper: HeaderStatsUIMapper
) {
    /**
     * When state.data is null, the UI data is null too, so no header is built. The selected tab is
     * mapped on its own, apart from the tab list.
     */
    fun mapFrom(
        inputConsumer: InputConsumer<MatchCenterInput>,
        state: MatchCenterStateSoccer
    ): MatchCenterUiStateSoccer {
        return MatchCenterUiStateSoccer(
            scene = state.scene,
            tabs = state.tabs.map { mapTab(it) },
            selectedTab = mapTab(state.selectedTab),
            data = state.data?.let { mapper.mapFrom(it) },
            inputConsumer = inputConsumer
        )
    }

    /**
     * The `when` has no else branch, so adding a MatchCenterTabSoccer constant breaks compilation
     * until a branch exists for it. tabId is the enum ordinal, so reordering the constants changes
     * every tab id.
     */
    private fun mapTab(tab: MatchCenterTabSoccer): MatchCenterTabUiSoccer {
        return when (tab) {
            MatchCenterTabSoccer.COMMENTS -> MatchCenterTabUiSoccer.Comments(
                tabId = tab.ordinal,
                title = rp.getMatchcenterTabLivetext()
            )
            MatchCenterTabSoccer.LINE_UPS -> MatchCenterTabUiSoccer.LineUps(
                tabId = tab.ordinal,
                title = rp.getMatchcenterTabLineup()
            )
            MatchCenterTabSoccer.STATS -> MatchCenterTabUiSoccer.Stats(
                tabId = tab.ordinal,
                title = rp.getMatchcenterTabStats()
            )
            MatchCenterTabSoccer.VERSUS -> MatchCenterTabUiSoccer.Versus(
                tabId = tab.ordinal,
                title = rp.getMatchcenterTabVersus()
            )
            MatchCenterTabSoccer.STANDINGS -> MatchCenterTabUiSoccer.Standings(
                tabId = tab.ordinal,
                title = rp.getMatchcenterTabStanding()
            )
            MatchCenterTabSoccer.LATEST_MATCHES -> MatchCenterTabUiSoccer.LatestMatches(
                tabId = tab.ordinal,
                title = rp.getMatchcenterTabLatestMatches()
            )
        }
    }
}

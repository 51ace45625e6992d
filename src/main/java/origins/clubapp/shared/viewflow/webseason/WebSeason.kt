/*
 * Runs the web season screen. WebSeasonFeature keeps the tabs and the selected one; the tabs are
 * built once from the config, and the selection changes only on TabSelected. The UI state has a
 * single handler, which forwards a tab choice to the feature; the feature tracks the choice and
 * then stores it. There are no start inputs and no output events.
 */
package origins.clubapp.shared.viewflow.webseason

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.models.menu.MenuId
import origins.clubapp.shared.domain.models.menu.MenuItem
import origins.clubapp.shared.viewflow.webseason.mappers.WebSeasonAnalyticsMapper
import origins.clubapp.shared.viewflow.webseason.models.WebSeasonTab
import origins.clubapp.shared.viewflow.webseason.models.WebSeasonTabType
import origins.clubapp.shared.viewflow.webseason.models.WebSeasonTabUi

sealed class WebSeasonInput {
    data class TabSelected(val tab: WebSeasonTabType) : WebSeasonInput()
}

data class WebSeasonUiState(
    val tabs: List<WebSeasonTabUi>,
    private val inputConsumer: InputConsumer<WebSeasonInput>,
) {
    fun onTabSelected(tab: WebSeasonTabType) = inputConsumer.proceed(WebSeasonInput.TabSelected(tab))
}

/**
 * The season as the club's web pages: one tab per sub-item of the config's season menu, each with
 * its page (the players tab is native).
 */
class WebSeasonFeature(
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: WebSeasonAnalyticsMapper,
) : Feature<WebSeasonState, Unit, WebSeasonInput>() {

    override fun initialInputs(state: WebSeasonState): List<WebSeasonInput> = emptyList()

    override fun reduce(state: WebSeasonState, input: WebSeasonInput): Next2<WebSeasonState, WebSeasonInput> = when (input) {
        is WebSeasonInput.TabSelected -> {
            // Tracked with the state before the change, so the event still sees the previous
            // selection.
            analyticsManager.trackEvent(analyticsMapper.mapFrom(input, state))
            // A tab that is not among the tabs is stored as well; the UI mapper then marks no tab
            // as selected.
            next(state.copy(selectedTab = input.tab))
        }
    }

    override fun produceEvent(state: WebSeasonState, input: WebSeasonInput): Unit? = null

    companion object {
        fun initialState(config: ConfigEntity): WebSeasonState {
            // Only the first bottom-menu entry with the SEASON id counts; without one there are no
            // tabs. Sub-items whose id matches no tab key become UNKNOWN and are dropped, and a
            // missing url becomes an empty string.
            val tabs = config.bottomMenu
                .filterIsInstance<MenuItem.MenuItemEntity>()
                .firstOrNull { it.menuId == MenuId.SEASON }
                ?.subitems.orEmpty()
                .map { WebSeasonTab(WebSeasonTabType.fromKey(it.id), it.title, it.url.orEmpty()) }
                .filter { it.tab != WebSeasonTabType.UNKNOWN }
            // The first remaining tab, in config order, starts selected; with no tabs the
            // selection is null.
            return WebSeasonState(tabs = tabs, selectedTab = tabs.firstOrNull()?.tab)
        }
    }
}

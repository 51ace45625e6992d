/*
 * Keeps the bottom menu's config items and the selected tab. reduce first tracks analytics against
 * the current state and then applies the input, while produceEvent turns a re-tap of the shown tab
 * into ScrollToTop and a sponsor tap into OpenSponsor. LoadMenu runs a command that reads the
 * config and returns its bottom menu as NewMenu.
 */
package origins.clubapp.shared.viewflow.mainmenu

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.models.menu.MenuItem
import origins.clubapp.shared.domain.repositories.config.ConfigRepository
import origins.clubapp.shared.viewflow.mainmenu.mappers.MainMenuAnalyticsMapper
import origins.clubapp.shared.viewflow.mainmenu.models.BottomMenuType

/**
 * The bottom menu built from the config: a tap selects a tab, a tap on the tab shown scrolls it
 * up, the sponsor opens its page.
 */
class MainMenuFeature(
    private val configRepository: ConfigRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: MainMenuAnalyticsMapper,
) : Feature<MainMenuState, MainMenuOutputEvent, MainMenuInput>() {

    /**
     * Without a config in memory (the main screen reached without the splash), it is loaded first.
     */
    override fun initialInputs(state: MainMenuState): List<MainMenuInput> =
        if (state.items.isEmpty()) listOf(MainMenuInput.Internal.LoadMenu) else emptyList()

    /**
     * Compares with state.selected, so it needs the state from before SelectItem is reduced; after
     * that reduce the two always match. A sponsor tap with no sponsor item yields no event.
     */
    override fun produceEvent(state: MainMenuState, input: MainMenuInput): MainMenuOutputEvent? = when (input) {
        is MainMenuInput.Ui.SelectItem -> if (input.type == state.selected) MainMenuOutputEvent.ScrollToTop else null
        is MainMenuInput.Ui.SponsorClick -> state.items.filterIsInstance<MenuItem.SponsorItemEntity>().firstOrNull()
            ?.let { MainMenuOutputEvent.OpenSponsor(it.url) }
        else -> null
    }

    override fun reduce(state: MainMenuState, input: MainMenuInput): Next2<MainMenuState, MainMenuInput> {
        // Runs before the state changes, so the mapper sees the previous selection and can skip a
        // re-tap.
        analyticsMapper.mapFrom(input, state)?.let { analyticsManager.trackEvent(it) }
        // A NewMenu keeps any existing selection, even one the new items lack, and falls back to
        // the first tab only when nothing is selected.
        return when (input) {
            is MainMenuInput.Internal.LoadMenu -> next(state, LoadMenu(configRepository))
            is MainMenuInput.Internal.NewMenu -> next(
                state.copy(items = input.items, selected = state.selected ?: firstTab(input.items))
            )
            is MainMenuInput.Ui.SelectItem -> next(state.copy(selected = input.type))
            is MainMenuInput.Ui.SponsorClick -> next(state)
        }
    }

    private class LoadMenu(private val configRepository: ConfigRepository) : GabaCmd<MainMenuInput>() {
        override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<MainMenuInput>): Job = scope.launch {
            // Errors are dropped, so a failed load leaves the current menu as it is; each emitted
            // config replaces the items.
            configRepository.loadConfig().toFlow(true)
                .catch { }
                .collect { dispatcher(MainMenuInput.Internal.NewMenu(it.data.bottomMenu)) }
        }
    }

    companion object {
        fun initialState(config: ConfigEntity): MainMenuState =
            MainMenuState(items = config.bottomMenu, selected = firstTab(config.bottomMenu))

        /**
         * Sponsor items are skipped and an id unknown to BottomMenuType gives WEB, e.g. items
         * [sponsor, "news", "home"] give NEWS; no tab item gives null.
         */
        private fun firstTab(items: List<MenuItem>): BottomMenuType? =
            items.filterIsInstance<MenuItem.MenuItemEntity>().firstOrNull()?.let { BottomMenuType.fromKey(it.id) }
    }
}

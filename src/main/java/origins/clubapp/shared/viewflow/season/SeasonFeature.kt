/*
 * Drives the season screen: it holds the tabs and the competitions to follow, and starts live
 * match polling once. initialState builds the tabs from the config. initialInputs sends
 * StartLiveUpdates, which reduce turns into a LoadLiveMatches command when at least one
 * competition is active. The command's LiveMatches results leave the state unchanged; produceEvent
 * passes them on as NewLiveMatchesOutputEvent. Every input, internal ones included, goes to the
 * analytics mapper before it is reduced.
 */
package origins.clubapp.shared.viewflow.season

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.models.menu.MenuId
import origins.clubapp.shared.domain.models.menu.MenuItem
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.domain.utils.ExactTime
import origins.clubapp.shared.viewflow.season.mappers.SeasonAnalyticsMapper
import origins.clubapp.shared.viewflow.season.models.SeasonTab
import origins.clubapp.shared.viewflow.season.models.SeasonTabType

/**
 * The season screen: its tabs from the config's season menu, and the live matches of the active
 * competitions, reloaded every 30 seconds for the standings and schedule screens.
 */
class SeasonFeature(
    private val config: ConfigEntity,
    private val soccerRepository: SoccerRepository,
    private val exactTime: ExactTime,
    private val analyticsManager: AnalyticsManager,
    private val seasonAnalyticsMapper: SeasonAnalyticsMapper,
) : Feature<SeasonState, SeasonOutputEvent, SeasonInput>() {

    override fun initialInputs(state: SeasonState): List<SeasonInput> = listOf(SeasonInput.Internal.StartLiveUpdates)

    override fun reduce(state: SeasonState, input: SeasonInput): Next2<SeasonState, SeasonInput> {
        // Tracking runs for every input, UI or internal; the shown SeasonAnalyticsMapper returns
        // null for all of them.
        analyticsManager.trackEvent(seasonAnalyticsMapper.mapFrom(input, state))
        return when (input) {
            is SeasonInput.Ui.TabSelected -> next(state.copy(selectedTab = input.tab))
            // With no active competitions no command starts, so no live matches are ever produced.
            SeasonInput.Internal.StartLiveUpdates -> if (state.competitions.isEmpty()) {
                next(state)
            } else {
                next(state, LoadLiveMatches(state.competitions, state.teamId, soccerRepository, exactTime))
            }
            is SeasonInput.Internal.LiveMatches,
            is SeasonInput.Internal.LoadingFailed -> next(state)
        }
    }

    /**
     * Only LiveMatches produces an event; a tab selection only changes the state.
     */
    override fun produceEvent(state: SeasonState, input: SeasonInput): SeasonOutputEvent? = when (input) {
        is SeasonInput.Internal.LiveMatches -> SeasonOutputEvent.NewLiveMatchesOutputEvent(
            input.matches,
            input.updateStartMillis,
            input.updateEndMillis
        )
        else -> null
    }

    companion object {
        /**
         * The tabs are the season menu item's sub-items that the screen knows; the first is
         * selected.
         */
        fun initialState(config: ConfigEntity): SeasonState {
            // Example: season sub-items with ids "standings", "news" and "schedule" give the tabs
            // STANDINGS and SCHEDULE in that order, because "news" maps to UNKNOWN and is filtered
            // out. Without a season menu item the list is empty and selectedTab is null.
            val tabs = config.bottomMenu
                .filterIsInstance<MenuItem.MenuItemEntity>()
                .firstOrNull { it.menuId == MenuId.SEASON }
                ?.subitems.orEmpty()
                .map { SeasonTab(SeasonTabType.fromKey(it.id), it.title) }
                .filter { it.tab != SeasonTabType.UNKNOWN }
            // Only active men's competitions are followed; their order in the config is kept.
            return SeasonState(
                tabs = tabs,
                selectedTab = tabs.firstOrNull()?.tab,
                competitions = config.menCompetitions.filter { it.isActive },
                teamId = config.teamId,
            )
        }
    }
}

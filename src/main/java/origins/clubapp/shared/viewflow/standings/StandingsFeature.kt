/*
 * Drives the standings screen as a state machine. reduce maps each input to a new StandingsState
 * and may start a LoadStandings command, whose results come back as NewContent or LoadingFailed
 * inputs. A filter change, an explicit load and a matching live match update all go through the
 * same load path. produceEvent turns a few UI inputs into one-off output events. initialState
 * builds the filter list that later loads look up by seasonId.
 */
package origins.clubapp.shared.viewflow.standings

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.domain.models.config.CompetitionType.CUP
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.viewflow.base.Scene.DATA
import origins.clubapp.shared.viewflow.base.Scene.EMPTY_LOADING
import origins.clubapp.shared.viewflow.base.Scene.INITIAL
import origins.clubapp.shared.viewflow.base.toError
import origins.clubapp.shared.viewflow.base.toLoad
import origins.clubapp.shared.viewflow.base.util.nextInput
import origins.clubapp.shared.viewflow.standings.StandingsInput.Internal
import origins.clubapp.shared.viewflow.standings.StandingsInput.Ui
import origins.clubapp.shared.viewflow.standings.StandingsInput.Ui.Action
import origins.clubapp.shared.viewflow.standings.StandingsInput.Ui.NewContent
import origins.clubapp.shared.viewflow.standings.mappers.StandingsAnalyticsMapper

internal class StandingsFeature(
    private val soccerRepository: SoccerRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: StandingsAnalyticsMapper,
) : Feature<StandingsState, StandingsOutputEvent, StandingsInput>() {

    /**
     * Nothing loads on its own; the first load waits for a LoadContent input.
     */
    override fun initialInputs(state: StandingsState): List<StandingsInput> = emptyList()

    override fun reduce(state: StandingsState, input: StandingsInput): Next2<StandingsState, StandingsInput> {
        // Track Analytics if needed
        if (input is Action) {
            // Analytics see the state from before this input is applied.
            analyticsManager.trackEvent(analyticsMapper.mapFrom(input, state))
        }

        return when (input) {
            is Ui.LoadContent -> {
                // A null filterId means reload the current selection. For example, with seasons 10
                // and 20 and 10 selected, LoadContent(null) resolves to 10.
                val filterId = if (input.filterId == null) state.selectedFilter?.seasonId else input.filterId
                if (filterId != null) {
                    val filter = state.filter.firstOrNull { it.seasonId == filterId }
                    // The cache is used only while the loading scene has no content yet.
                    val useCache = state.scene.toLoad().hasContent.not()
                    next(
                        state = state.copy(
                            scene = state.scene.toLoad(),
                            selectedFilter = filter,
                        ),
                        LoadStandings(
                            useCache = useCache,
                            selectedCompetition = filter!!,
                            soccerRepository = soccerRepository,
                        ),
                    )
                } else {
                    // With no explicit id and no selected filter, for example when the filter list
                    // is empty, nothing happens.
                    next(state)
                }
            }
            is NewContent -> {
                next(state.copy(scene = DATA, data = input.data))
            }
            is Ui.Action.ApplyFilter -> {
                // Re-dispatching as LoadContent lets a filter change reuse the same selection and
                // loading logic.
                nextInput(state, Ui.LoadContent(input.filterId))
            }
            is Internal.LoadingFailed -> next(state.copy(scene = state.scene.toError()))
            is Internal.LiveMatchUpdate -> {
                // A reload happens only when standings are shown, a match arrived, and its
                // tournament id equals the selected seasonId.
                if (state.scene.hasContent && input.match != null && input.match.matchInfo.competition?.tournament?.id == state.selectedFilter?.seasonId) {
                    // The scene is left as it is, so current standings stay visible while
                    // reloading. useCache is always false here, because hasContent is true in this
                    // branch.
                    next(
                        state,
                        LoadStandings(
                            useCache = state.scene.hasContent.not(),
                            selectedCompetition = state.selectedFilter!!,
                            soccerRepository = soccerRepository,
                        ),
                    )
                } else {
                    next(state)
                }
            }
            else -> next(state)
        }
    }

    override fun produceEvent(state: StandingsState, input: StandingsInput): StandingsOutputEvent? {
        return when (input) {
            is Ui.HideFilter -> StandingsOutputEvent.HideFilter
            is Ui.Action.OpenFilter -> StandingsOutputEvent.OpenFilter
            // ScrollToTop is matched by equality rather than by type.
            Ui.ScrollToTop -> StandingsOutputEvent.ScrollToSelectedItem
            else -> null
        }
    }

    companion object {
        fun initialState(config: ConfigEntity): StandingsState {
            // Only active men's competitions that are not cups become filters.
            val leagueFilter = config.menCompetitions.filter { it.isActive }.let { filters ->
                filters.filter { it.type != CUP }
            }
            // The first remaining competition is selected by default, or null when there is none.
            return StandingsState(
                scene = INITIAL,
                filter = leagueFilter,
                selectedFilter = leagueFilter.firstOrNull(),
            )
        }
    }
}

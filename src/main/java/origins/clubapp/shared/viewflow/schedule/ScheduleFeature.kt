package origins.clubapp.shared.viewflow.schedule

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import com.dornemex.kmm.gaba.base.next3.nextInputCmd
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.domain.utils.ExactTime
import origins.clubapp.shared.domain.utils.JwtManager
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.toError
import origins.clubapp.shared.viewflow.base.toLoad
import origins.clubapp.shared.viewflow.base.util.nextInput
import origins.clubapp.shared.viewflow.schedule.ScheduleInput.Internal
import origins.clubapp.shared.viewflow.schedule.ScheduleInput.Ui
import origins.clubapp.shared.viewflow.schedule.mappers.CalendarEventMapper
import origins.clubapp.shared.viewflow.schedule.mappers.ScheduleAnalyticsMapper
import origins.clubapp.shared.viewflow.schedule.mappers.ScheduleMapper
import origins.clubapp.shared.viewflow.season.models.SeasonFilterType

/**
 * Fixtures and results of the club in all competitions or in the one picked, with live matches
 * updated from the season screen, add-to-calendar and tickets.
 */
class ScheduleFeature(
    private val config: ConfigEntity,
    private val soccerRepository: SoccerRepository,
    private val calendarEventMapper: CalendarEventMapper,
    private val scheduleMapper: ScheduleMapper,
    private val analyticsManager: AnalyticsManager,
    private val scheduleAnalyticsMapper: ScheduleAnalyticsMapper,
    private val time: ExactTime,
    private val preferenceRepository: PreferenceRepository,
    private val jwtManager: JwtManager,
) : Feature<ScheduleState, ScheduleOutputEvent, ScheduleInput>() {

    override fun initialInputs(state: ScheduleState): List<ScheduleInput> = emptyList()

    override fun reduce(state: ScheduleState, input: ScheduleInput): Next2<ScheduleState, ScheduleInput> {
        if (input is Ui.Action) analyticsManager.trackEvent(scheduleAnalyticsMapper.mapFrom(input, state))
        return when (input) {
            is Ui.LoadContent -> {
                val filter = input.filterId?.let { id -> state.filter.firstOrNull { it.id == id } } ?: state.selectedFilter
                val competitions = when (filter) {
                    SeasonFilterType.All -> state.filter.filterIsInstance<SeasonFilterType.Competition>().map { it.competition }
                    is SeasonFilterType.Competition -> listOf(filter.competition)
                }
                val isFilterChanged = filter != state.selectedFilter
                next(
                    state.copy(
                        scene = if (isFilterChanged) Scene.EMPTY_LOADING else state.scene.toLoad(),
                        selectedFilter = filter,
                        data = if (isFilterChanged) emptyList() else state.data,
                    ),
                    LoadSchedule(
                        useCache = isFilterChanged || !state.scene.hasContent,
                        filter = filter,
                        competitions = competitions,
                        teamId = config.teamId,
                        isNeedMatchScroll = isFilterChanged || !state.scene.hasContent,
                        soccerRepository = soccerRepository,
                    )
                )
            }
            is Ui.NewContent -> {
                val newState = state.copy(scene = if (input.data.isEmpty()) Scene.EMPTY else Scene.DATA, data = input.data)
                val activeMatchId = scheduleMapper.activeMatchId(input.data)
                if (input.isNeedMatchScroll && activeMatchId != null) {
                    Next2(newState, listOf(nextInputCmd(Internal.ScrollToMatch(activeMatchId))))
                } else {
                    next(newState)
                }
            }
            is Ui.LiveMatchUpdate -> {
                val live = input.matches.orEmpty().associateBy { it.matchId }
                next(state.copy(data = state.data.map { live[it.matchId] ?: it }))
            }
            is Ui.Action.ApplyFilter -> nextInput(state, Ui.LoadContent(input.filterId))
            is Internal.LoadingFailed -> next(state.copy(scene = state.scene.toError()))
            else -> next(state)
        }
    }

    override fun produceEvent(state: ScheduleState, input: ScheduleInput): ScheduleOutputEvent? = when (input) {
        is Ui.Action.MatchClick -> ScheduleOutputEvent.OpenMatch(input.matchId, input.isFutureMatch)
        is Ui.Action.AddToCalendar -> ScheduleOutputEvent.AddToCalendar(calendarEventMapper.map(input.match))
        is Ui.Action.OpenTickets -> input.ticketsUrl?.takeIf { it.isNotEmpty() }?.let { ScheduleOutputEvent.OpenTickets(it) }
        Ui.Action.OpenFilter -> ScheduleOutputEvent.OpenFilter
        Ui.HideFilter -> ScheduleOutputEvent.HideFilter
        Ui.ScrollToTop -> scheduleMapper.activeMatchId(state.data)?.let { ScheduleOutputEvent.ScrollToMatch(it) }
        is Internal.ScrollToMatch -> ScheduleOutputEvent.ScrollToMatch(input.activeMatchId)
        else -> null
    }

    companion object {
        /**
         * "All competitions" first, then each active competition of the config.
         */
        fun initialState(config: ConfigEntity) = ScheduleState(
            scene = Scene.INITIAL,
            filter = listOf(SeasonFilterType.All) + config.menCompetitions.filter { it.isActive }.map { SeasonFilterType.Competition(it) },
            selectedFilter = SeasonFilterType.All,
        )
    }
}

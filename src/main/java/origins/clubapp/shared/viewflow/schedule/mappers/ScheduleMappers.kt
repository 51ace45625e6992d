/*
 * Mappers around the schedule state. ScheduleMapper sorts matches by kick-off, inserts a month
 * header whenever the local year and month change, and picks the active match used for scrolling;
 * CalendarEventMapper builds a two-hour calendar entry from a row; ScheduleUiStateMapper combines
 * these with the filter mapper into the screen state; ScheduleAnalyticsMapper names the two
 * tracked filter actions.
 */
package origins.clubapp.shared.viewflow.schedule.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import korlibs.time.DateTime
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.domain.utils.getKlockLocale
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.schedule.ScheduleInput
import origins.clubapp.shared.viewflow.schedule.ScheduleState
import origins.clubapp.shared.viewflow.schedule.ScheduleUiState
import origins.clubapp.shared.viewflow.schedule.models.CalendarEventUI
import origins.clubapp.shared.viewflow.schedule.models.MatchUI
import origins.clubapp.shared.viewflow.schedule.models.ScheduleUi
import origins.clubapp.shared.viewflow.season.mappers.SeasonCompetitionFilterMapper

/**
 * The matches by date, each month opened by its name ("December 2026"), in the app's language.
 */
class ScheduleMapper(
    private val localeManager: LocaleManager,
    private val matchMapper: MatchUiMapper,
) {
    /**
     * Matches are sorted here, so input order does not matter; two August matches and one in
     * September give header, match, match, header, match.
     */
    fun mapFrom(matches: List<ScheduleMatchEntity>): List<ScheduleUi> {
        val items = mutableListOf<ScheduleUi>()
        // The key is (year, month), so the same month in different years gets its own header.
        var month: Pair<Int, Int>? = null
        matches.sortedBy { it.dateInMillis }.forEach { match ->
            val date = DateTime(match.dateInMillis).local
            val matchMonth = date.yearInt to date.month1
            if (matchMonth != month) {
                month = matchMonth
                // The localized month name has its first letter upper-cased, for locales that give
                // it in lower case.
                val name = date.month.localName(localeManager.getKlockLocale()).replaceFirstChar { it.titlecase() }
                items += ScheduleUi.DateUI(LabelClubApp("$name ${date.yearInt}"))
            }
            // Rows here always show the date, since isDateHidden keeps its default.
            items += ScheduleUi.ScheduleMatchUi(matchMapper.mapMatch(match))
        }
        return items
    }

    /**
     * The match to bring into view: the live one, else the next to come.
     */
    fun activeMatchId(matches: List<ScheduleMatchEntity>): String? =
        (matches.firstOrNull { it.isLive } ?: matches.sortedBy { it.dateInMillis }.firstOrNull { it.isPreMatch })?.matchId
}

class CalendarEventMapper(
    private val stringResProvider: StringResourceProvider,
) {
    /**
     * The entry runs from kick-off to two hours later, titled with the localized home-versus-away
     * string.
     */
    fun map(match: MatchUI) = CalendarEventUI(
        name = stringResProvider.getScheduleCalendarVs(match.homeTeamName, match.awayTeamName),
        startTime = match.dateInMillis,
        endTime = match.dateInMillis + MATCH_DURATION_IN_MILLIS,
        stadium = match.venueName,
    )

    private companion object {
        // 2 × 60 × 60 × 1000 = 7,200,000 ms, two hours.
        const val MATCH_DURATION_IN_MILLIS = 2 * 60 * 60 * 1000L
    }
}

class ScheduleUiStateMapper(
    private val filterMapper: SeasonCompetitionFilterMapper,
    private val scheduleMapper: ScheduleMapper,
) {
    /**
     * Each filter chip is marked selected by equality with the selected filter.
     */
    fun mapFrom(consumer: InputConsumer<ScheduleInput>, state: ScheduleState) = ScheduleUiState(
        scene = state.scene,
        items = scheduleMapper.mapFrom(state.data),
        filter = state.filter.map { filterMapper.mapFrom(it, it == state.selectedFilter) },
        selectedFilter = filterMapper.mapSelected(state.selectedFilter),
        inputConsumer = consumer,
    )
}

class ScheduleAnalyticsMapper {
    /**
     * Only OpenFilter and ApplyFilter are tracked; the state is the one before the input, and an
     * unknown filter id passes null.
     */
    fun mapFrom(input: ScheduleInput.Ui.Action, state: ScheduleState): AnalyticsEvent? = when (input) {
        ScheduleInput.Ui.Action.OpenFilter -> AnalyticsEvent.Season.ScheduleFilter(state)
        is ScheduleInput.Ui.Action.ApplyFilter -> AnalyticsEvent.Season.ScheduleFilterSelected(
            state.filter.firstOrNull { it.id == input.filterId },
            state
        )
        else -> null
    }
}

/*
 * Turns latest-matches state into the UI state: a fixed section title, the matches sorted by start
 * time and mapped one by one, and the scene passed through. The input consumer is stored in the UI
 * state so its refresh and cancel calls reach the store.
 */
package origins.clubapp.shared.viewflow.latest_matches.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.latest_matches.LatestMatchesInput
import origins.clubapp.shared.viewflow.latest_matches.LatestMatchesState
import origins.clubapp.shared.viewflow.latest_matches.LatestMatchesUiState
import origins.clubapp.shared.viewflow.schedule.mappers.MatchUiMapper

/**
 * Builds the section's title label and match rows with the shared match mapper.
 */
class LatestMatchesUiMapper(
    private val matchUiMapper: MatchUiMapper,
    private val stringResProvider: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider,
) {
    fun mapTitle() = LabelClubApp(stringResProvider.getMatchcenterLatestTitle(), textStyleResourceProvider.commonSectionTitle)

    /**
     * Sorting happens here, so state.data may stay in the order it arrived; an empty list gives no
     * rows.
     */
    fun mapMatches(matches: List<ScheduleMatchEntity>) = matches.sortedBy { it.dateInMillis }.map { matchUiMapper.mapMatch(it) }
}

class LatestMatchesUiStateMapper(
    private val latestMatchesUiMapper: LatestMatchesUiMapper,
) {
    /**
     * A new title label and a new match list are built on each call.
     */
    fun mapFrom(consumer: InputConsumer<LatestMatchesInput>, state: LatestMatchesState) = LatestMatchesUiState(
        scene = state.scene,
        title = latestMatchesUiMapper.mapTitle(),
        matches = latestMatchesUiMapper.mapMatches(state.data),
        inputConsumer = consumer,
    )
}

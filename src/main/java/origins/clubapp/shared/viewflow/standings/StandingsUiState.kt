/*
 * The screen's view of standings, with table pages and filter chips already mapped. Its methods
 * turn taps into store inputs through the private consumer, so the screen never builds inputs
 * itself.
 */
package origins.clubapp.shared.viewflow.standings

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.season.models.SeasonFilterUi
import origins.clubapp.shared.viewflow.standings.StandingsInput.Ui
import origins.clubapp.shared.viewflow.standings.models.StandingsUI

/**
 * items are the pages of the table: home, total and away (total alone when the others are
 * missing).
 */
data class StandingsUiState(
    val scene: Scene,
    val items: List<StandingsUI>,
    val filter: List<SeasonFilterUi>,
    val selectedFilter: SeasonFilterUi?,
    private val inputConsumer: InputConsumer<StandingsInput>,
) {
    /**
     * LoadContent with no filterId reloads the competition that is already selected.
     */
    fun refresh() = inputConsumer.proceed(Ui.LoadContent())

    fun openFilter() = inputConsumer.proceed(Ui.Action.OpenFilter)

    /**
     * ApplyFilter is sent before HideFilter, so the store receives the new season first and the
     * filter is closed after it.
     */
    fun onFilterClick(filter: SeasonFilterUi) {
        inputConsumer.proceed(Ui.Action.ApplyFilter(filter.id))
        inputConsumer.proceed(Ui.HideFilter)
    }

    fun hideFilter() = inputConsumer.proceed(Ui.HideFilter)

    fun selectStandings(standings: StandingsUI) = inputConsumer.proceed(Ui.Action.SelectStandings(standings.standingsType))
}

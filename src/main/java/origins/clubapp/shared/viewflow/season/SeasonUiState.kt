/*
 * Season screen state for the view: the tabs with their selection, and onTabSelected, which sends
 * the pick back to the feature as TabSelected.
 */
package origins.clubapp.shared.viewflow.season

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.season.models.SeasonTabType
import origins.clubapp.shared.viewflow.season.models.SeasonTabUi

data class SeasonUiState(
    val tabs: List<SeasonTabUi>,
    private val inputConsumer: InputConsumer<SeasonInput>,
) {
    fun onTabSelected(tab: SeasonTabType) = inputConsumer.proceed(SeasonInput.Ui.TabSelected(tab))
}

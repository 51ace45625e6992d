package origins.clubapp.shared.viewflow.season.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.season.SeasonInput
import origins.clubapp.shared.viewflow.season.SeasonState
import origins.clubapp.shared.viewflow.season.SeasonUiState
import origins.clubapp.shared.viewflow.season.models.SeasonTab
import origins.clubapp.shared.viewflow.season.models.SeasonTabUi

/**
 * No season screen action has an analytics event of its own.
 */
class SeasonAnalyticsMapper {
    fun mapFrom(input: SeasonInput, state: SeasonState): AnalyticsEvent? = null
}

class SeasonTabMapper {
    fun mapFrom(tab: SeasonTab, isSelected: Boolean) = SeasonTabUi(tab = tab.tab, isSelected = isSelected, name = tab.name)
}

class SeasonUiStateMapper(
    private val seasonTabMapper: SeasonTabMapper,
) {
    fun mapFrom(consumer: InputConsumer<SeasonInput>, state: SeasonState) = SeasonUiState(
        tabs = state.tabs.map { seasonTabMapper.mapFrom(it, it.tab == state.selectedTab) },
        inputConsumer = consumer,
    )
}

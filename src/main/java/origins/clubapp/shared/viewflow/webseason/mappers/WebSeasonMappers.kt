package origins.clubapp.shared.viewflow.webseason.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.webseason.WebSeasonInput
import origins.clubapp.shared.viewflow.webseason.WebSeasonState
import origins.clubapp.shared.viewflow.webseason.WebSeasonUiState
import origins.clubapp.shared.viewflow.webseason.models.WebSeasonTab
import origins.clubapp.shared.viewflow.webseason.models.WebSeasonTabUi

class WebSeasonAnalyticsMapper {
    fun mapFrom(input: WebSeasonInput.TabSelected, state: WebSeasonState): AnalyticsEvent =
        AnalyticsEvent.WebSeason.TabSelect(input.tab, state)
}

class WebSeasonTabMapper {
    fun mapFrom(tab: WebSeasonTab, isSelected: Boolean) = WebSeasonTabUi(tab.tab, isSelected, tab.name, tab.url)
}

class WebSeasonUiStateMapper(
    private val tabMapper: WebSeasonTabMapper,
) {
    fun mapFrom(consumer: InputConsumer<WebSeasonInput>, state: WebSeasonState) = WebSeasonUiState(
        tabs = state.tabs.map { tabMapper.mapFrom(it, it.tab == state.selectedTab) },
        inputConsumer = consumer,
    )
}

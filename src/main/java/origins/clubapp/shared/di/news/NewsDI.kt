/*
 * Builds the news screen's store: a NewsFeature started from a fresh NewsState, with its state
 * turned into NewsUiState together with the input.
 */
package origins.clubapp.shared.di.news

import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.config.ConfigRepository
import origins.clubapp.shared.viewflow.news.NewsFeature
import origins.clubapp.shared.viewflow.news.NewsState
import origins.clubapp.shared.viewflow.news.models.NewsUiState

class NewsDI(
    private val configRepository: ConfigRepository,
    private val analyticsManager: AnalyticsManager,
    private val textStyleProvider: TextStyleResourceProvider,
) {
    /**
     * Each call starts a new feature. selectedIndex is the selected tab's position in tabs, or -1
     * when that tab is not in the list.
     */
    fun provideNewsStore(): Store<NewsUiState, Unit> = NewsFeature(analyticsManager)
        .start(NewsState())
        .toStore { input, state ->
            NewsUiState(
                tabs = state.tabs,
                selectedIndex = state.tabs.indexOf(state.selectedTab),
                titleStyle = textStyleProvider.commonToolbarTitle,
                input = input,
            )
        }
}

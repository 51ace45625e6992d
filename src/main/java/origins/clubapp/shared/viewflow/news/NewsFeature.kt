/*
 * Keeps track of the selected news tab and produces no output.
 */
package origins.clubapp.shared.viewflow.news

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.analytics.AnalyticsManager

/**
 * The news screen's tabs; selecting another tab is tracked.
 */
class NewsFeature(
    private val analyticsManager: AnalyticsManager,
) : Feature<NewsState, Unit, NewsInput>() {

    override fun initialInputs(state: NewsState): List<NewsInput> = emptyList()

    override fun produceEvent(state: NewsState, input: NewsInput): Unit? = null

    override fun reduce(state: NewsState, input: NewsInput): Next2<NewsState, NewsInput> = when (input) {
        is NewsInput.SelectTab -> if (input.tab == state.selectedTab || input.tab !in state.tabs) {
            next(state)
        } else {
            // The event is given the state before the change, so it still holds the previous tab.
            analyticsManager.trackEvent(AnalyticsEvent.News.TabSelected(input.tab, state))
            next(state.copy(selectedTab = input.tab))
        }
    }
}

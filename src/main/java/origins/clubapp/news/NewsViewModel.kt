/*
 * Passes the store's news state through unchanged and forwards tab selection to the store.
 */
package origins.clubapp.news

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.shared.viewflow.news.models.NewsUiState

class NewsViewModel(
    store: Store<NewsUiState, Unit>,
) : Gaba3UiStateViewModel<NewsUiState, NewsUiState, Unit>(store) {

    fun selectTab(index: Int) = storeState.selectTab(index)

    /**
     * The UI state is the store state itself.
     */
    override fun mapUi(state: NewsUiState) = state
}

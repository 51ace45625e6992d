/*
 * Turns the article list store's state into recycler cells for display, and forwards refresh and
 * paging requests to the store. mapUi makes one cell per article, and all of them share a single
 * spacing decoration. Each cell routes its click back through the state's articleClick. A loader
 * cell is appended while a new page is loading.
 */
package origins.clubapp.articles_list

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.galvimex.coreui.utils.ResourceProvider
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.newsui.cells.ArticleListItemCell
import origins.clubapp.newsui.cells.NewsLoaderCell
import origins.clubapp.shared.viewflow.articles.list.ArticleListOutputEvent
import origins.clubapp.shared.viewflow.articles.models.ArticleListUiState
import origins.clubapp.shared.viewflow.base.isLoadingNewPage

internal class ArticlesListViewModel(
    store: Store<ArticleListUiState, ArticleListOutputEvent>,
    private val rp: ResourceProvider
) : Gaba3UiStateViewModel<ArticleListCellsUiState, ArticleListUiState, ArticleListOutputEvent>(store = store) {

    /**
     * Built once, with 16dp converted to pixels on every side, and shared by all article cells
     * instead of being recreated on each mapping.
     */
    private val articlesCellDecoration = SpaceItemDecoration<Cell<*>>(
        rp.dpToPx(16f).toInt(),
        rp.dpToPx(16f).toInt(),
        rp.dpToPx(16f).toInt(),
        rp.dpToPx(16f).toInt()
    )

    fun refresh() {
        storeState.refresh()
    }

    fun loadMore() {
        storeState.loadMore()
    }

    override fun mapUi(state: ArticleListUiState): ArticleListCellsUiState {
        return mutableListOf<Cell<*>>().apply {
            // Each click lambda captures the state snapshot it was built from, so a click calls
            // that snapshot's articleClick.
            addAll(state.articles.map { ArticleListItemCell(it, articlesCellDecoration) { click -> state.articleClick(click.item) } })
            // The loader goes after all articles, so it appears at the bottom while the next page
            // loads.
            if(state.scene.isLoadingNewPage()) add(NewsLoaderCell())
        }.let { ArticleListCellsUiState(
            loadingState = state.scene,
            categoryName = state.categoryName,
            items = it,
        ) }
    }
}

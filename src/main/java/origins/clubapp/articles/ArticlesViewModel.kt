/*
 * Maps the shared articles state to recycler cells. Each grouped section becomes a NewsSectionCell
 * holding one ArticleCarouselCell per article, and clicks go back to the state's article and more
 * handlers. refresh goes straight to the store state.
 */
package origins.clubapp.articles

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.galvimex.coreui.utils.ResourceProvider
import origins.clubapp.newsui.cells.ArticleCarouselCell
import origins.clubapp.newsui.cells.NewsSectionCell
import origins.clubapp.newsui.cells.NewsSectionUi
import origins.clubapp.shared.viewflow.articles.ArticlesOutputEvent
import origins.clubapp.shared.viewflow.articles.models.ArticlesUiState
import origins.clubapp.shared.viewflow.base.Scene

/**
 * One carousel per category, each with its "more" link.
 */
class ArticlesViewModel(
    rp: ResourceProvider,
    store: Store<ArticlesUiState, ArticlesOutputEvent>,
) : Gaba3UiStateViewModel<ArticlesViewModel.ArticlesStateUi, ArticlesUiState, ArticlesOutputEvent>(store) {

    data class ArticlesStateUi(val scene: Scene, val cells: List<Cell<*>>)

    /**
     * Built once and passed to every carousel cell, so mapUi makes no new decoration per state;
     * the arguments are 0 and 8 dp converted to pixels.
     */
    private val itemDecoration = SpaceItemDecoration<Cell<*>>(0, rp.dpToPx(8f).toInt())

    fun refresh() = storeState.refresh()

    /**
     * Runs for each new state, and the click lambdas capture that state, so a click calls the
     * handlers of the state its cell was built from. Example: two sections of three articles give
     * two section cells of three carousel cells each.
     */
    override fun mapUi(state: ArticlesUiState) = ArticlesStateUi(
        scene = state.scene,
        cells = state.groupedArticles.map { section ->
            NewsSectionCell(
                NewsSectionUi(
                    categoryId = section.categoryId,
                    title = section.title,
                    cells = section.articles.map { article ->
                        ArticleCarouselCell(article, itemDecoration) { state.articleClick(it.item) }
                    },
                ),
                state::moreClick,
            )
        },
    )
}

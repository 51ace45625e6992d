/*
 * Turns the article-detail store's state into the screen model and passes user actions to the
 * same-named calls on storeState. mapUi copies the scene and the article as they are. It takes the
 * similar-articles title and category id when present, and wraps each similar article in a
 * carousel cell.
 */
package origins.clubapp.article_details

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.newsui.cells.ArticleCarouselCell
import origins.clubapp.shared.viewflow.articles.details.ArticleDetailOutputEvent
import origins.clubapp.shared.viewflow.articles.details.models.ArticleDetailUiState
import origins.clubapp.shared.viewflow.articles.details.models.ArticleDetailsUi
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

class ArticleDetailViewModel(
    store: Store<ArticleDetailUiState, ArticleDetailOutputEvent>,
) : Gaba3UiStateViewModel<ArticleDetailViewModel.ArticleDetailStateUi, ArticleDetailUiState, ArticleDetailOutputEvent>(store) {

    /**
     * [similarCategoryName] is null when there is no similar article.
     */
    data class ArticleDetailStateUi(
        val scene: Scene,
        val articleDetailsUi: ArticleDetailsUi?,
        val similarCategoryName: LabelClubApp?,
        val similarCategoryId: String?,
        val similarContent: List<Cell<*>>,
    )

    fun getData() = storeState.getData()

    fun moreClick(categoryId: String) = storeState.moreClick(categoryId)

    fun shareArticle() = storeState.share()

    /**
     * With no similar articles, the name and id are null and similarContent is an empty list. Each
     * cell's click lambda captures this state object, so the click goes to the state the cell was
     * built from.
     */
    override fun mapUi(state: ArticleDetailUiState) = ArticleDetailStateUi(
        scene = state.scene,
        articleDetailsUi = state.article,
        similarCategoryName = state.similarArticles?.title,
        similarCategoryId = state.similarArticles?.categoryId,
        similarContent = state.similarArticles?.articles.orEmpty().map { article ->
            ArticleCarouselCell(article, null) { state.similarArticleClick(it.item) }
        },
    )
}

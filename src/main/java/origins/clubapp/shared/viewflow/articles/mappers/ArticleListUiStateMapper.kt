/*
 * Builds the list screen's UI state from ArticleListState. The pagination scene passes through
 * unchanged, each loaded article is mapped for display, and the category title comes from the name
 * mapper, which gives the latest category its own title.
 */
package origins.clubapp.shared.viewflow.articles.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.articles.list.ArticleListInput
import origins.clubapp.shared.viewflow.articles.list.ArticleListState
import origins.clubapp.shared.viewflow.articles.models.ArticleListUiState

class ArticleListUiStateMapper(
    private val uiMapper: ArticlesUiMapper,
    private val nameMapper: ArticleCategoryNameMapper,
) {
    fun mapFrom(state: ArticleListState, inputHandler: InputConsumer<ArticleListInput>) = ArticleListUiState(
        scene = state.articlesPagination.scene,
        categoryName = nameMapper.mapFrom(state.categoryId, state.categoryName),
        articles = state.articlesPagination.data.map { uiMapper.mapArticle(it) },
        inputHandler = inputHandler,
    )
}

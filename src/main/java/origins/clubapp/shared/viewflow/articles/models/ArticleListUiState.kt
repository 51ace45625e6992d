/*
 * UI state of one category's article list: the pagination scene, the resolved category title and
 * the display items. Its methods send Refresh, LoadMore and ArticleClick to inputHandler.
 */
package origins.clubapp.shared.viewflow.articles.models

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.kmm.gaba.pagination.GabaPaginationScene
import com.dornemex.resources.entity.StringKMM
import origins.clubapp.shared.viewflow.articles.list.ArticleListInput

data class ArticleListUiState(
    val scene: GabaPaginationScene,
    val categoryName: StringKMM?,
    val articles: List<ArticleItemUi>,
    val inputHandler: InputConsumer<ArticleListInput>,
) {
    fun refresh() = inputHandler.proceed(ArticleListInput.Ui.Refresh)

    fun loadMore() = inputHandler.proceed(ArticleListInput.Ui.LoadMore)

    /**
     * Only the id is sent, and the feature emits OpenArticle with it.
     */
    fun articleClick(article: ArticleItemUi) = inputHandler.proceed(ArticleListInput.Ui.ArticleClick(article.id))
}

/*
 * UI state of the articles screen, grouped into one row per category. Its methods send
 * LoadContent, article clicks and "more" clicks to inputHandler.
 */
package origins.clubapp.shared.viewflow.articles.models

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.articles.ArticlesInput
import origins.clubapp.shared.viewflow.base.Scene

data class ArticlesUiState(
    val scene: Scene,
    val groupedArticles: List<ArticleUi>,
    val inputHandler: InputConsumer<ArticlesInput>,
) {
    fun refresh() = inputHandler.proceed(ArticlesInput.Ui.LoadContent)

    /**
     * Both ids are sent because the analytics mapper looks the article up inside its category's
     * group.
     */
    fun articleClick(article: ArticleItemUi) =
        inputHandler.proceed(ArticlesInput.Ui.ArticleClick(article.categoryId, article.id))

    fun moreClick(categoryId: String) = inputHandler.proceed(ArticlesInput.Ui.MoreClick(categoryId))
}

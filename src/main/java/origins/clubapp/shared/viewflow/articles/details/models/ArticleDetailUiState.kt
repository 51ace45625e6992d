/*
 * Screen state of an article's details page: the scene, the article, the similar articles row and
 * inputHandler. Each method turns a user action into an ArticleDetailInput.Ui input that it passes
 * to inputHandler.
 */
package origins.clubapp.shared.viewflow.articles.details.models

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.articles.details.ArticleDetailInput
import origins.clubapp.shared.viewflow.articles.models.ArticleItemUi
import origins.clubapp.shared.viewflow.articles.models.ArticleUi
import origins.clubapp.shared.viewflow.base.Scene

/**
 * [similarArticles] is null when there is no similar article to show.
 */
data class ArticleDetailUiState(
    val scene: Scene,
    val article: ArticleDetailsUi?,
    val similarArticles: ArticleUi?,
    val inputHandler: InputConsumer<ArticleDetailInput>,
) {
    fun getData() = inputHandler.proceed(ArticleDetailInput.Ui.LoadContent)

    fun share() = inputHandler.proceed(ArticleDetailInput.Ui.Share)

    /**
     * Only the id is sent. ArticleDetailAnalyticsMapper then finds the article again by that id
     * among the state's similar articles.
     */
    fun similarArticleClick(article: ArticleItemUi) =
        inputHandler.proceed(ArticleDetailInput.Ui.SimilarArticleClick(article.id))

    /**
     * The category id comes from the caller, not from similarArticles.
     */
    fun moreClick(categoryId: String) = inputHandler.proceed(ArticleDetailInput.Ui.SimilarMoreClick(categoryId))
}

/*
 * Turns article details UI inputs into analytics events, reading the article and its similar
 * articles from the current state. An input that is not tracked, or whose article is missing,
 * gives null.
 */
package origins.clubapp.shared.viewflow.articles.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.articles.details.ArticleDetailInput
import origins.clubapp.shared.viewflow.articles.details.ArticleDetailState

class ArticleDetailAnalyticsMapper {
    fun mapFrom(input: ArticleDetailInput.Ui, state: ArticleDetailState): AnalyticsEvent? = when (input) {
        ArticleDetailInput.Ui.Share -> state.article?.let { AnalyticsEvent.News.ArticleDetailsShare(it, state) }
        is ArticleDetailInput.Ui.SimilarArticleClick -> state.similarArticles?.find { it.id == input.articleId }?.let {
            AnalyticsEvent.News.ArticleDetailsSimilarArticle(it, it.categoryId.orEmpty(), it.categoryName.orEmpty(), state)
        }
        is ArticleDetailInput.Ui.SimilarMoreClick ->
            AnalyticsEvent.News.ArticleDetailsSimilarMore(input.categoryId, state.article?.categoryName.orEmpty(), state)
        else -> null
    }
}

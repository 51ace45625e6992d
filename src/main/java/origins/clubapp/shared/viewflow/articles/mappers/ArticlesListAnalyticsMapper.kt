/*
 * Turns list screen UI inputs into analytics events: an article click, found by id among the
 * loaded articles, and a request for the next page. Refresh, and a click on an article that is not
 * loaded, give null.
 */
package origins.clubapp.shared.viewflow.articles.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.articles.list.ArticleListInput
import origins.clubapp.shared.viewflow.articles.list.ArticleListState

class ArticlesListAnalyticsMapper {
    fun mapFrom(input: ArticleListInput.Ui, state: ArticleListState): AnalyticsEvent? = when (input) {
        is ArticleListInput.Ui.ArticleClick -> state.articlesPagination.data.find { it.id == input.articleId }?.let {
            AnalyticsEvent.News.ArticlesCategoryArticle(it, state.categoryName.orEmpty(), state)
        }
        ArticleListInput.Ui.LoadMore -> AnalyticsEvent.News.ArticlesCategoryPageLoaded(state.categoryId, state)
        else -> null
    }
}

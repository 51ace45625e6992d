/*
 * Turns clicks on the grouped articles screen into analytics events. It finds the clicked category
 * in state.groupedArticles, whose entries hold the category as first and its articles as second.
 */
package origins.clubapp.shared.viewflow.articles.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.articles.ArticlesInput
import origins.clubapp.shared.viewflow.articles.ArticlesState

/**
 * Article and "more" clicks; the category name is the one of the category's articles.
 */
class ArticlesAnalyticsMapper {
    fun mapFrom(input: ArticlesInput.Ui, state: ArticlesState): AnalyticsEvent? {
        // For MoreClick, the name comes from the group's first article. It is empty when the group
        // is missing or has no articles.
        return when (input) {
            is ArticlesInput.Ui.ArticleClick -> {
                // The article is searched for only within the clicked category's group. An unknown
                // category or article gives null, and nothing is tracked.
                val articles = state.groupedArticles.find { it.first.id == input.categoryId }?.second
                articles?.find { it.id == input.articleId }?.let { article ->
                    AnalyticsEvent.News.ArticlesArticle(
                        article = article,
                        categoryId = input.categoryId,
                        categoryName = article.categoryName.orEmpty(),
                        state = state,
                    )
                }
            }
            is ArticlesInput.Ui.MoreClick -> AnalyticsEvent.News.ArticlesMore(
                categoryId = input.categoryId,
                categoryName = state.groupedArticles.find { it.first.id == input.categoryId }
                    ?.second?.firstOrNull()?.categoryName.orEmpty(),
                state = state,
            )
            else -> null
        }
    }
}

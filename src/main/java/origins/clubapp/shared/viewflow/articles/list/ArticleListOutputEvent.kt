/*
 * Navigation event that ArticlesListFeature emits when a list article is clicked.
 */
package origins.clubapp.shared.viewflow.articles.list

sealed class ArticleListOutputEvent {
    data class OpenArticle(val articleId: String) : ArticleListOutputEvent()
}

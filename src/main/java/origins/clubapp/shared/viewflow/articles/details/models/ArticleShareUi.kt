/*
 * The title and link an article is shared with; the title may be missing.
 */
package origins.clubapp.shared.viewflow.articles.details.models

data class ArticleShareUi(
    val title: String?,
    val shareUrl: String,
)

/*
 * Requests the article detail feature sends out: share a title and link, open another article, or
 * open a category's list under a display name.
 */
package origins.clubapp.shared.viewflow.articles.details

import com.dornemex.resources.entity.StringKMM
import origins.clubapp.shared.viewflow.articles.details.models.ArticleShareUi

sealed class ArticleDetailOutputEvent {
    data class OpenShare(val share: ArticleShareUi) : ArticleDetailOutputEvent()
    data class OpenSimilarArticle(val articleId: String) : ArticleDetailOutputEvent()
    data class OpenSimilarMore(val categoryId: String, val categoryName: StringKMM) : ArticleDetailOutputEvent()
}

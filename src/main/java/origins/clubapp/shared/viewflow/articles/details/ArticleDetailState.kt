package origins.clubapp.shared.viewflow.articles.details

import origins.clubapp.shared.domain.models.media.article.ArticleEntity
import origins.clubapp.shared.viewflow.base.Scene

/**
 * One article and, once it is loaded, the other articles of its category.
 */
data class ArticleDetailState(
    val scene: Scene,
    val articleId: String,
    val article: ArticleEntity? = null,
    val similarArticles: List<ArticleEntity>? = null,
)

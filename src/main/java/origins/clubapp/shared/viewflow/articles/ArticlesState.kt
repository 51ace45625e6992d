package origins.clubapp.shared.viewflow.articles

import origins.clubapp.shared.domain.models.config.CategoryEntity
import origins.clubapp.shared.domain.models.media.article.ArticleEntity
import origins.clubapp.shared.viewflow.base.Scene

/**
 * The articles tab: the first articles of each category, in the order of the categories.
 */
data class ArticlesState(
    val scene: Scene,
    val groupedArticles: List<Pair<CategoryEntity, List<ArticleEntity>>> = emptyList(),
)

/*
 * Inputs of the articles feature: Ui inputs come from the screen and are reported to analytics,
 * and Internal inputs carry the load command's results back.
 */
package origins.clubapp.shared.viewflow.articles

import origins.clubapp.shared.domain.models.config.CategoryEntity
import origins.clubapp.shared.domain.models.media.article.ArticleEntity

sealed class ArticlesInput {
    sealed class Ui : ArticlesInput() {
        object LoadContent : Ui()
        object ScrollToTop : Ui()
        /**
         * produceEvent passes on only articleId.
         */
        data class ArticleClick(val categoryId: String, val articleId: String) : Ui()
        data class MoreClick(val categoryId: String) : Ui()
    }

    sealed class Internal : ArticlesInput() {
        data class NewContent(val groupedArticles: List<Pair<CategoryEntity, List<ArticleEntity>>>) : Internal()
        data class LoadingFailed(val throwable: Throwable) : Internal()
    }
}

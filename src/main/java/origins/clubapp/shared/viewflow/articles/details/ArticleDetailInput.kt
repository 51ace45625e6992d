/*
 * Inputs of the article detail feature: Ui inputs come from the screen and go to analytics, and
 * Internal inputs carry the results of the two load commands back.
 */
package origins.clubapp.shared.viewflow.articles.details

import origins.clubapp.shared.domain.models.media.article.ArticleEntity

sealed class ArticleDetailInput {
    sealed class Ui : ArticleDetailInput() {
        object LoadContent : Ui()
        object Share : Ui()
        data class SimilarArticleClick(val articleId: String) : Ui()
        data class SimilarMoreClick(val categoryId: String) : Ui()
    }

    sealed class Internal : ArticleDetailInput() {
        data class NewContent(val article: ArticleEntity) : Internal()
        data class LoadingFailed(val throwable: Throwable) : Internal()
        data class NewSimilarContent(val articles: List<ArticleEntity>) : Internal()
        /**
         * Reduce leaves the state unchanged on this input, so similarArticles stays null or keeps
         * its previous list.
         */
        data class LoadingSimilarFailed(val throwable: Throwable) : Internal()
    }
}

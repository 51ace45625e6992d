package origins.clubapp.shared.analytics

import origins.clubapp.shared.domain.models.media.article.ArticleEntity
import origins.clubapp.shared.domain.models.media.gallery.PhotoEntity
import origins.clubapp.shared.viewflow.articles.ArticlesState
import origins.clubapp.shared.viewflow.articles.details.ArticleDetailState
import origins.clubapp.shared.viewflow.articles.list.ArticleListState
import origins.clubapp.shared.viewflow.gallery.albumdetails.vertical.GalleryAlbumVerticalPreviewState

/**
 * Sealed, so a `when` over events without an else branch must list every subclass; adding an event
 * breaks each such handler until it is covered.
 */
sealed class AnalyticsEvent {

    // Screen: Articles
    sealed class News : AnalyticsEvent() {

        /**
         * Category id and name are passed alongside the article rather than read from it.
         */
        data class ArticlesArticle(val article: ArticleEntity, val categoryId: String, val categoryName: String, val state: ArticlesState) : News()
        data class ArticlesMore(val categoryId: String, val categoryName: String, val state: ArticlesState) : News()
        /**
         * Unlike its siblings, this event carries only the category id, with no name.
         */
        data class ArticlesCategoryPageLoaded(val categoryId: String, val state: ArticleListState) : News()
        data class ArticlesCategoryArticle(val article: ArticleEntity, val categoryName: String, val state: ArticleListState) : News()

        // Screen: Article Details
        data class ArticleDetailsShare(val article: ArticleEntity, val state: ArticleDetailState): News()
        data class ArticleDetailsSimilarArticle(val article: ArticleEntity, val categoryId: String, val categoryName: String, val state: ArticleDetailState): News()
        data class ArticleDetailsSimilarMore(val categoryId: String, val categoryName: String, val state: ArticleDetailState): News()

        // Screen: Album Details / Vertical
        data class AlbumDetailsVerticalImage(val photo: PhotoEntity, val state: GalleryAlbumVerticalPreviewState): News()

    }
}

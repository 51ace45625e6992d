package origins.clubapp.shared.domain.repositories.media

import com.galvimex.cache.core.Loader
import origins.clubapp.shared.data.kentico.shop.ShopEntity
import origins.clubapp.shared.domain.models.config.CategoryEntity
import origins.clubapp.shared.domain.models.media.article.ArticleEntity
import origins.clubapp.shared.domain.models.media.article.ArticlesResponse
import origins.clubapp.shared.domain.models.media.gallery.GalleriesResponse
import origins.clubapp.shared.domain.models.media.gallery.GalleryCategoryEntity
import origins.clubapp.shared.domain.models.media.gallery.GalleryContentOrder
import origins.clubapp.shared.domain.models.media.gallery.GalleryEntity
import origins.clubapp.shared.domain.models.media.video.VideoDetailEntity
import origins.clubapp.shared.domain.models.media.video.VideosResponse
import origins.clubapp.shared.domain.models.soccer.KentikoPlayerEntity

/**
 * The club's content (articles, albums, videos, shop) in the current language. Lists are paged by
 * cursor: the first page is asked with an empty page, each next one with the cursor the previous
 * page gave.
 */
interface KenticoContentRepository {
    fun getArticleCategories(): Loader<suspend () -> List<CategoryEntity>>

    fun getArticlesByCategory(page: String, categoryId: String, perPage: Int): Loader<suspend () -> ArticlesResponse>

    fun getArticle(articleId: String): Loader<suspend () -> ArticleEntity>

    fun getGalleryCategories(): Loader<suspend () -> List<GalleryCategoryEntity>>

    fun getGalleriesByCategory(
        categoryId: String,
        order: GalleryContentOrder,
        page: String,
        perPage: Int,
    ): Loader<suspend () -> GalleriesResponse>

    fun getGallery(galleryId: String): Loader<suspend () -> GalleryEntity>

    fun getVideoCategories(): Loader<suspend () -> List<CategoryEntity>>

    fun getVideosByCategory(page: String, categoryId: String, perPage: Int): Loader<suspend () -> VideosResponse>

    fun getVideo(videoId: String): Loader<suspend () -> VideoDetailEntity>

    /**
     * The shop items of one category, or of all when [categoryId] is null, by position.
     */
    fun getShopItems(categoryId: String?): Loader<suspend () -> List<ShopEntity>>

    /**
     * The club's squad (path `players`).
     */
    fun getPlayers(): Loader<suspend () -> List<KentikoPlayerEntity>>
}

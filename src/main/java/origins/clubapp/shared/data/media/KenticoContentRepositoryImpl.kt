/*
 * Loads CMS content (categories, paged lists, single items, shop items and players), each as a
 * Loader built on the cache and API wrapper. Every request goes through call, which throws on a
 * non-success status before any decoding; list adds the shared paging parameters on top of call.
 * Bodies pass through the injected mappers: in lists, items that map to null are dropped, while a
 * single article that maps to null becomes an error.
 */
package origins.clubapp.shared.data.media

import com.galvimex.cache.core.Loader
import com.galvimex.ktor.cache.data.KtorApiWrapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.encodeURLPathPart
import io.ktor.http.isSuccess
import origins.clubapp.shared.data.kentico.media.ArticleElement
import origins.clubapp.shared.data.kentico.media.CategoryMapper
import origins.clubapp.shared.data.kentico.media.GalleryCategoryMapper
import origins.clubapp.shared.data.kentico.media.GalleryElement
import origins.clubapp.shared.data.kentico.media.GalleryMapper
import origins.clubapp.shared.data.kentico.media.KenticoNewsMapper
import origins.clubapp.shared.data.kentico.media.KenticoPlayerMapper
import origins.clubapp.shared.data.kentico.media.NewsListResponse
import origins.clubapp.shared.data.kentico.media.VideoElement
import origins.clubapp.shared.data.kentico.media.VideosListResponse
import origins.clubapp.shared.data.kentico.models.KenticoCategoriesResponseModel
import origins.clubapp.shared.data.kentico.models.KenticoCategoryModel
import origins.clubapp.shared.data.kentico.models.KenticoGalleryCategoryModel
import origins.clubapp.shared.data.kentico.models.KenticoPlayersResponse
import origins.clubapp.shared.data.kentico.shop.KenticoShopResponse
import origins.clubapp.shared.data.kentico.shop.ShopEntity
import origins.clubapp.shared.data.kentico.shop.ShopMapper
import origins.clubapp.shared.data.video.VideoMapper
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
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository

/**
 * The content API, relative to the client's base URL (the language is added by the client):
 * `categories/{articles|videos|galleries}`, `articles`, `galleries`, `videos` (lists, by `category`,
 * `cursor`, `limit` and for albums `order`), `articles|galleries|videos/{id}` (one item) and
 * `shop` (by `category`). The client does not fail on an error status, so it is checked here.
 */
internal class KenticoContentRepositoryImpl(
    private val cachedApiWrapper: KtorApiWrapper<HttpClient>,
    private val galleryMapper: GalleryMapper,
    private val newsMapper: KenticoNewsMapper,
    private val videoMapper: VideoMapper,
    private val playerMapper: KenticoPlayerMapper,
    private val categoryMapper: CategoryMapper,
    private val galleryCategoryMapper: GalleryCategoryMapper,
    private val shopMapper: ShopMapper,
) : KenticoContentRepository {

    /**
     * Categories whose codename is missing or empty map to null and are dropped, so the list may
     * be shorter than the response.
     */
    override fun getArticleCategories(): Loader<suspend () -> List<CategoryEntity>> =
        cachedApiWrapper.createLoader {
            call("categories/articles").body<KenticoCategoriesResponseModel<KenticoCategoryModel>>()
                .categories.mapNotNull { categoryMapper.mapFrom(it) }
        }

    override fun getArticlesByCategory(page: String, categoryId: String, perPage: Int): Loader<suspend () -> ArticlesResponse> =
        cachedApiWrapper.createLoader {
            val response = list("articles", categoryId, page, perPage).body<NewsListResponse<ArticleElement>>()
            // The next-page token is the cursor's after value, passed on as given and null when
            // the response has no cursor.
            ArticlesResponse(newsMapper.mapFrom(response), response.cursor?.after)
        }

    override fun getArticle(articleId: String): Loader<suspend () -> ArticleEntity> =
        cachedApiWrapper.createLoader {
            // The result type is non-null, so an article that maps to null fails the loader
            // instead of being returned.
            newsMapper.mapFrom(call(itemPath("articles", articleId)).body<ArticleElement>())
                ?: throw IllegalStateException("Article $articleId has no metadata")
        }

    /**
     * Gallery categories without a codename are dropped the same way as article categories.
     */
    override fun getGalleryCategories(): Loader<suspend () -> List<GalleryCategoryEntity>> =
        cachedApiWrapper.createLoader {
            call("categories/galleries").body<KenticoCategoriesResponseModel<KenticoGalleryCategoryModel>>()
                .categories.mapNotNull { galleryCategoryMapper.mapFrom(it) }
        }

    override fun getGalleriesByCategory(
        categoryId: String,
        order: GalleryContentOrder,
        page: String,
        perPage: Int,
    ): Loader<suspend () -> GalleriesResponse> =
        cachedApiWrapper.createLoader {
            // order.key is added through list's block, after category, cursor and limit.
            galleryMapper.mapFrom(
                list("galleries", categoryId, page, perPage) { parameter("order", order.key) }
                    .body<NewsListResponse<GalleryElement>>()
            )
        }

    override fun getGallery(galleryId: String): Loader<suspend () -> GalleryEntity> =
        cachedApiWrapper.createLoader {
            // The gallery id is encoded as one path segment by itemPath.
            galleryMapper.mapFrom(call(itemPath("galleries", galleryId)).body<GalleryElement>())
        }

    /**
     * Video categories go through the same CategoryMapper as article categories, and so keep their
     * playlist id.
     */
    override fun getVideoCategories(): Loader<suspend () -> List<CategoryEntity>> =
        cachedApiWrapper.createLoader {
            call("categories/videos").body<KenticoCategoriesResponseModel<KenticoCategoryModel>>()
                .categories.mapNotNull { categoryMapper.mapFrom(it) }
        }

    override fun getVideosByCategory(page: String, categoryId: String, perPage: Int): Loader<suspend () -> VideosResponse> =
        cachedApiWrapper.createLoader {
            // The whole list response goes to the mapper, which builds the paged result.
            videoMapper.mapFrom(list("videos", categoryId, page, perPage).body<VideosListResponse<VideoElement>>())
        }

    override fun getVideo(videoId: String): Loader<suspend () -> VideoDetailEntity> =
        cachedApiWrapper.createLoader {
            videoMapper.mapDetails(call(itemPath("videos", videoId)).body<VideoElement>())
        }

    override fun getShopItems(categoryId: String?): Loader<suspend () -> List<ShopEntity>> =
        cachedApiWrapper.createLoader {
            // A null categoryId sends no category parameter. Items without elements, or whose
            // mapping is null, are dropped; the rest sort by position with null positions last,
            // e.g. 2, 5, null, and items with equal positions keep response order. A null items
            // list gives an empty list.
            call("shop") { categoryId?.let { parameter("category", it) } }
                .body<KenticoShopResponse>()
                .items
                ?.mapNotNull { it.elements?.let(shopMapper::map) }
                ?.sortedBy { it.position ?: Long.MAX_VALUE }
                .orEmpty()
        }

    override fun getPlayers(): Loader<suspend () -> List<KentikoPlayerEntity>> =
        cachedApiWrapper.createLoader {
            // A null item list gives an empty list, and items without elements or that map to null
            // are dropped.
            call("players").body<KenticoPlayersResponse>().getItems().orEmpty().mapNotNull { it.elements?.let(playerMapper::map) }
        }

    /**
     * Encoding as a path part keeps an id inside one segment, e.g. "a b/c" becomes "a%20b%2Fc"
     * instead of adding a path level.
     */
    private fun itemPath(type: String, id: String) = "$type/${id.encodeURLPathPart()}"

    private suspend fun HttpClient.list(
        path: String,
        categoryId: String,
        page: String,
        perPage: Int,
        block: HttpRequestBuilder.() -> Unit = {},
    ): HttpResponse = call(path) {
        // The category parameter is always sent, even when categoryId is empty.
        parameter("category", categoryId)
        // An empty page means the first page, so no cursor is sent: page "" with perPage 20 sends
        // only category and limit=20.
        if (page.isNotEmpty()) parameter("cursor", page)
        parameter("limit", perPage)
        // The caller's block runs last, so its parameters follow the paging ones.
        block()
    }

    private suspend fun HttpClient.call(
        path: String,
        block: HttpRequestBuilder.() -> Unit = {},
    ): HttpResponse {
        // The path is relative, so it resolves against the client's base URL.
        val response = get(path, block)
        // The status goes into the message, e.g. "Content request articles failed: 404 Not Found",
        // and the Loader call fails with it.
        if (!response.status.isSuccess()) {
            throw IllegalStateException("Content request $path failed: ${response.status}")
        }
        return response
    }
}

/*
 * Turns a home-screen media section entity and its loaded items into one of three UI section
 * models: video, article or gallery. Every method copies the entity's categoryId and uppercases
 * its title into a LabelClubApp with the shared section-title style. Each item is then converted
 * by the matching injected mapper. The class holds nothing but those dependencies, so its methods
 * can be called in any order and repeatedly.
 */
package origins.clubapp.shared.viewflow.home.mapper

import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.home.HomeMediaEntity
import origins.clubapp.shared.domain.models.media.article.ArticleEntity
import origins.clubapp.shared.domain.models.media.gallery.GalleryEntity
import origins.clubapp.shared.domain.models.media.video.VideoEntity
import origins.clubapp.shared.viewflow.articles.mappers.ArticlesUiMapper
import origins.clubapp.shared.viewflow.articles.models.ArticleUi
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.home.model.HomeGalleriesUi
import origins.clubapp.shared.viewflow.videos.mappers.VideosUiMapper
import origins.clubapp.shared.viewflow.videos.models.VideoUi

class HomeStructureMediaEntityUiMapper(
    private val textStyleProvider: TextStyleResourceProvider,
    private val articlesMapper: ArticlesUiMapper,
    private val videosMapper: VideosUiMapper,
    private val galleryMapper: HomeGalleriesMapper,
    ) {

    /**
     * The videos list may be null, and null yields a section with an empty list instead of an
     * error. The article and gallery methods take non-null lists.
     */
    fun mapVideoSection(entity: HomeMediaEntity, videos: List<VideoEntity>?): VideoUi {
        return VideoUi(
            categoryId = entity.categoryId,
            title = LabelClubApp(
                entity.title.uppercase(),
                textStyleProvider.commonSectionTitle
            ),
            videos = videos?.map {
                videosMapper.mapForList(it)
            } ?: listOf()
        )
    }

    /**
     * Articles are mapped one to one and keep their order; an empty list gives a titled section
     * with no articles.
     */
    fun mapArticleSection(entity: HomeMediaEntity, articles: List<ArticleEntity>): ArticleUi {
        return ArticleUi(
            categoryId = entity.categoryId,
            title = LabelClubApp(
                entity.title.uppercase(),
                textStyleProvider.commonSectionTitle
            ),
            articles = articles.map {
                articlesMapper.mapArticle(it)
            }
        )
    }

    /**
     * Mirrors the article section, but each gallery goes through HomeGalleriesMapper.mapGallery.
     */
    fun mapGallerySection(entity: HomeMediaEntity, galleries: List<GalleryEntity>): HomeGalleriesUi {
        return HomeGalleriesUi(
            categoryId = entity.categoryId,
            title = LabelClubApp(
                entity.title.uppercase(),
                textStyleProvider.commonSectionTitle
            ),
            galleries = galleries.map {
                galleryMapper.mapGallery(it)
            },
        )
    }

}

/*
 * Models the configured slides of the home header. There is one match slide with its image and
 * sponsors, and media slides that name an article, video or gallery by id.
 */
package origins.clubapp.shared.domain.models.home

/**
 * One slide of the home header: the match slide or a media slide.
 */
sealed interface HomeHeaderItemEntity

data class HeaderMatchInfoEntity(
    val imageUrl: String?,
    val sponsor: List<SponsorInfo>,
) : HomeHeaderItemEntity

sealed class HeaderMediaEntity : HomeHeaderItemEntity {
    /**
     * Every media slide carries sponsors, so they can be read without checking the subtype.
     */
    abstract val sponsor: List<SponsorInfo>

    data class Article(
        val articleId: String?,
        override val sponsor: List<SponsorInfo>,
    ) : HeaderMediaEntity()

    /**
     * Only the video slide carries its own thumbnail and title beside the id.
     */
    data class Video(
        val videoId: String?,
        override val sponsor: List<SponsorInfo>,
        val thumbnail: String,
        val title: String,
    ) : HeaderMediaEntity()

    data class Gallery(
        val galleryId: String?,
        override val sponsor: List<SponsorInfo>,
    ) : HeaderMediaEntity()
}

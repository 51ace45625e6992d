package origins.clubapp.shared.domain.models.home

/**
 * One loaded slide of the home hero: the home match, or an article, video or album.
 */
sealed class HomeHeaderEntity

/**
 * The match slide; [match] is null when the club has no match to show.
 */
data class HeaderMatchEntity(
    val match: HomeMatchEntity?,
    val headerImageUrl: String?,
    val sponsor: List<SponsorInfo>,
) : HomeHeaderEntity()

/**
 * A media slide; [media] is the loaded ArticleEntity, VideoEntity or GalleryEntity.
 */
data class MediaHeaderEntity(
    val media: Any,
    val sponsor: List<SponsorInfo>,
) : HomeHeaderEntity()

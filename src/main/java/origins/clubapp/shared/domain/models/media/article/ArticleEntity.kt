package origins.clubapp.shared.domain.models.media.article

/**
 * One news article. [date] is in epoch millis (0 when unknown); [news] is the article's code name;
 * [categoryId] and [categoryName] are its first category's code name and name; [modules] maps a
 * module code name to its HTML.
 */
data class ArticleEntity(
    val id: String,
    val title: String,
    val date: Long,
    val news: String?,
    val teaser: String,
    val categoryId: String?,
    val thumbnailUrl: String?,
    val categoryName: String?,
    val content: String?,
    val modules: Map<String, String>?,
    val sharingUrl: String?,
    val articleSponsorName: String?,
    val articleSponsorLightSrc: String?,
    val articleSponsorDarkSrc: String?,
)

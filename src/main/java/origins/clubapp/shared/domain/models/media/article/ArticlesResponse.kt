package origins.clubapp.shared.domain.models.media.article

/**
 * One page of articles; [cursorAfter] asks for the next page, null when there is none.
 */
data class ArticlesResponse(
    val items: List<ArticleEntity>,
    val cursorAfter: String?,
)

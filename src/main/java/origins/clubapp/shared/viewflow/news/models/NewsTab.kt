package origins.clubapp.shared.viewflow.news.models

/**
 * The tabs of the news screen, in their order.
 */
enum class NewsTab {
    ARTICLES,
    VIDEOS,
    GALLERY,
}

/*
 * Starts with every NewsTab in declaration order and ARTICLES selected.
 */
package origins.clubapp.shared.viewflow.news

import origins.clubapp.shared.viewflow.news.models.NewsTab

data class NewsState(
    val tabs: List<NewsTab> = NewsTab.entries,
    val selectedTab: NewsTab = NewsTab.ARTICLES,
)

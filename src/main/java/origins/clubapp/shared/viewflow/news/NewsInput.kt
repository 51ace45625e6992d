/*
 * The news screen's only input; NewsFeature ignores it for the current tab or an unlisted one.
 */
package origins.clubapp.shared.viewflow.news

import origins.clubapp.shared.viewflow.news.models.NewsTab

sealed class NewsInput {
    data class SelectTab(val tab: NewsTab) : NewsInput()
}

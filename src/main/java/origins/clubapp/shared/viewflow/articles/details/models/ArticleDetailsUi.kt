package origins.clubapp.shared.viewflow.articles.details.models

import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * One article as its details screen shows it; [content] is HTML.
 */
data class ArticleDetailsUi(
    val id: String,
    val pictureUrl: String?,
    val sponsor: ArticleSponsorUi?,
    val hideSponsor: Boolean,
    val title: LabelClubApp,
    val subtitle: LabelClubApp?,
    val content: String?,
    val categoryDate: LabelClubApp,
)

data class ArticleSponsorUi(
    val darkThemeIcon: String?,
    val lightThemeIcon: String?,
    val url: String?,
)

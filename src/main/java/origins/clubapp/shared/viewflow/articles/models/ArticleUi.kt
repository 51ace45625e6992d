package origins.clubapp.shared.viewflow.articles.models

import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * A titled row of articles of one category.
 */
data class ArticleUi(
    val categoryId: String,
    val title: LabelClubApp,
    val articles: List<ArticleItemUi>,
)

/**
 * One article of a row or list; [categoryDate] is its category name and date.
 */
data class ArticleItemUi(
    val id: String,
    val categoryId: String,
    val title: LabelClubApp,
    val categoryDate: LabelClubApp,
    val imageUrl: String?,
)

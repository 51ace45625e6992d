/*
 * Builds the home screen's article section from an internal articles result, upper-casing the
 * category name under the common section-title style and passing each article through
 * ArticlesUiMapper.mapArticle.
 */
package origins.clubapp.shared.viewflow.home.mapper

import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.viewflow.articles.mappers.ArticlesUiMapper
import origins.clubapp.shared.viewflow.articles.models.ArticleUi
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.home.HomeInput

class HomeArticlesSectionMapper(
  private val textStyleProvider: TextStyleResourceProvider,
  private val articlesMapper: ArticlesUiMapper,
) {
  /**
   * A null category id or article list becomes empty, while a null category name leaves the title
   * text null.
   */
  fun mapFrom(result: HomeInput.Internal.ArticlesResult) = ArticleUi(
    categoryId = result.categoryId.orEmpty(),
    title = LabelClubApp(
      text = result.categoryName?.uppercase(),
      style = textStyleProvider.commonSectionTitle
    ),
    articles = result.articles?.map(articlesMapper::mapArticle).orEmpty()
  )
}

/*
 * Maps article entities to the UI models of the article screens: rows per category, list items and
 * the details page. Items and details share one category-and-date line. mapDetails also resolves
 * the sponsor icons, falling back from one theme's icon to the other's, and inlines the content's
 * modules.
 */
package origins.clubapp.shared.viewflow.articles.mappers

import com.dornemex.resources.entity.toStringKMM
import korlibs.time.DateTime
import korlibs.time.PatternDateFormat
import korlibs.time.format
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.config.CategoryEntity
import origins.clubapp.shared.domain.models.media.article.ArticleEntity
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.domain.utils.getKlockLocale
import origins.clubapp.shared.viewflow.articles.details.models.ArticleDetailsUi
import origins.clubapp.shared.viewflow.articles.details.models.ArticleSponsorUi
import origins.clubapp.shared.viewflow.articles.models.ArticleItemUi
import origins.clubapp.shared.viewflow.articles.models.ArticleUi
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

class ArticlesUiMapper(
    private val textStyleProvider: TextStyleResourceProvider,
    private val nameMapper: ArticleCategoryNameMapper,
    private val localeManager: LocaleManager,
) {
    /**
     * A getter, so the format is built with the locale in effect each time a date is mapped.
     */
    private val dateFormat get() = PatternDateFormat("dd MMMM yyyy", localeManager.getKlockLocale())

    /**
     * A null category id becomes empty. The row title gets the section title style and the name
     * the name mapper gives the category.
     */
    fun mapArticles(category: CategoryEntity, articles: List<ArticleEntity>) = ArticleUi(
        categoryId = category.id.orEmpty(),
        title = LabelClubApp(nameMapper.mapFrom(category), textStyleProvider.commonSectionTitle),
        articles = articles.map { mapArticle(it) },
    )

    /**
     * The item keeps the article's category id (empty when null), so a click on it can name its
     * category.
     */
    fun mapArticle(article: ArticleEntity) = ArticleItemUi(
        id = article.id,
        categoryId = article.categoryId.orEmpty(),
        title = LabelClubApp(article.title),
        categoryDate = LabelClubApp(categoryDate(article)),
        imageUrl = article.thumbnailUrl,
    )

    /**
     * The content's module placeholders are replaced by the modules' HTML. The sponsor is hidden
     * when the article has none.
     */
    fun mapDetails(article: ArticleEntity) = ArticleDetailsUi(
        id = article.id,
        pictureUrl = article.thumbnailUrl,
        sponsor = ArticleSponsorUi(
            darkThemeIcon = article.articleSponsorDarkSrc ?: article.articleSponsorLightSrc,
            lightThemeIcon = article.articleSponsorLightSrc ?: article.articleSponsorDarkSrc,
            url = article.articleSponsorName,
        ),
        hideSponsor = article.articleSponsorLightSrc == null && article.articleSponsorDarkSrc == null,
        title = LabelClubApp(article.title),
        subtitle = LabelClubApp(article.teaser, isVisible = article.teaser.isNotEmpty()),
        content = article.content?.let { content ->
            MODULE.replace(content) { match -> article.modules?.get(match.groupValues[1]).orEmpty() }
        },
        categoryDate = LabelClubApp(categoryDate(article)),
    )

    private fun categoryDate(article: ArticleEntity): String {
        // A date of zero or less counts as missing and is left out; any other value is read by
        // DateTime as epoch milliseconds.
        val date = article.date.takeIf { it > 0 }?.let { DateTime(it).format(dateFormat) }
        // Missing parts are dropped. Name "news" with a date gives "NEWS • " and then the
        // formatted date. Without a date it gives "NEWS", and with neither an empty string.
        return listOfNotNull(article.categoryName?.uppercase(), date).joinToString(" • ")
    }

    /**
     * MODULE captures the data-codename value. mapDetails replaces the whole object tag with that
     * key's entry in article.modules, or with nothing when there is no such entry.
     */
    private companion object {
        /** A module as the content API embeds it in the HTML. */
        val MODULE = Regex("<object[^>]*data-codename=\"([^\"]+)\"[^>]*>\\s*</object>")
    }
}

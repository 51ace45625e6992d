/*
 * Converts a CMS news list response into article entities and drops any element that has no
 * metadata. The list method sends each element through the single-element method. Dates are parsed
 * by a pattern formatter that is built once, with the locale manager's locale, when the mapper is
 * constructed. Each article gets its created time, or its updated time, or 0 if neither can be
 * used.
 */
package origins.clubapp.shared.data.kentico.media

import korlibs.time.PatternDateFormat
import origins.clubapp.shared.domain.models.media.article.ArticleEntity
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.domain.utils.getKlockLocale

class KenticoNewsMapper(
    localeManager: LocaleManager
) {
    private val dateFormat = PatternDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", localeManager.getKlockLocale())

    fun mapFrom(response: NewsListResponse<ArticleElement>): List<ArticleEntity> {
        return response.items?.mapNotNull { element ->
            mapFrom(element)
        } ?: emptyList()
    }

    fun mapFrom(model: ArticleElement) : ArticleEntity? {
        val metadata = model.metadata ?: return null
        // The created time is used first. The updated time is used only when the created time is
        // missing or fails to parse, and 0L is used when both fail.
        val date = tryParseDate(metadata.createdAt)
            ?: tryParseDate(metadata.updatedAt)
            ?: 0L

        // The category id and category name both come from the first value of the first taxonomy.
        // Modules keep only entries whose code name and html are both non-empty, and if a code
        // name repeats, the last entry wins.
        return ArticleEntity(
            id = metadata.id ?: "",
            title = model.title ?: "",
            date = date,
            news = model.codeName,
            teaser = model.subtitle ?: "",
            categoryId = model.taxonomies?.firstOrNull()?.values?.firstOrNull()?.codename,
            thumbnailUrl = model.images?.thumbnail?.url,
            categoryName = model.taxonomies?.firstOrNull()?.values?.firstOrNull()?.name,
            content = model.content?.firstOrNull()?.value,
            modules = model.content
                ?.firstOrNull()
                ?.modules
                ?.filter { !it.codeName.isNullOrEmpty() && !it.html.isNullOrEmpty() }
                ?.associate { (it.codeName ?: "") to (it.html ?: "") },
            sharingUrl = model.sharingUrl,
            articleSponsorName = model.articleSponsor?.url,
            articleSponsorLightSrc = model.articleSponsor?.lightThemeIcon?.url,
            articleSponsorDarkSrc = model.articleSponsor?.darkThemeIcon?.url
        )
    }

    private fun tryParseDate(date: String?): Long? {
        if (date == null) {
            return null
        }
        // Drop fractional seconds, which the pattern does not accept
        val index = date.indexOf(".")
        // Everything from the first dot onward is cut off and "Z" is added back, so
        // "HH:mm:ss.123Z" becomes "HH:mm:ssZ".
        val input = if (index >= 0) {
            date.substring(0, index) + "Z"
        } else {
            date
        }

        // tryParse returns null when the text does not match the pattern, so the caller's fallback
        // chain can move on.
        return dateFormat.tryParse(input)
            ?.utc
            ?.unixMillisLong
    }
}

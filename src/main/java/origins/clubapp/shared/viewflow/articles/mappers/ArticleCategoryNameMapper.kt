package origins.clubapp.shared.viewflow.articles.mappers

import com.dornemex.resources.entity.StringKMM
import com.dornemex.resources.entity.toStringKMM
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.data.kentico.media.CategoryMapper
import origins.clubapp.shared.domain.models.config.CategoryEntity

/**
 * The shown name of an articles category: the latest articles have their own title, any other
 * category its name.
 */
class ArticleCategoryNameMapper(
    private val stringResProvider: StringResourceProvider,
) {
    fun mapFrom(category: CategoryEntity): StringKMM? = mapFrom(category.id, category.name)

    fun mapFrom(categoryId: String?, name: String?): StringKMM? = mapFrom(categoryId, name?.toStringKMM())

    private fun mapFrom(categoryId: String?, name: StringKMM?): StringKMM? =
        if (categoryId == CategoryMapper.LATEST_CATEGORY_ID) stringResProvider.getArticlesCategoryLatest() else name
}

package origins.clubapp.shared.viewflow.videos.mappers

import com.dornemex.resources.entity.StringKMM
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.data.kentico.media.CategoryMapper
import origins.clubapp.shared.domain.models.config.CategoryEntity

/**
 * The shown name of a video category, by id: the latest videos have their own title, any other
 * category the name it was loaded with (see [setCategories]).
 */
class VideoCategoryNameMapper(
    private val stringResProvider: StringResourceProvider,
) {
    private var names: Map<String, StringKMM?> = emptyMap()

    fun setCategories(categories: List<CategoryEntity>) {
        names = categories.mapNotNull { category -> category.id?.let { it to category.name } }.toMap()
    }

    fun mapFrom(categoryId: String): StringKMM? =
        if (categoryId == CategoryMapper.LATEST_CATEGORY_ID) stringResProvider.getVideosLatestVideos() else names[categoryId]
}

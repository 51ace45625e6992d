package origins.clubapp.shared.data.kentico.media

import com.dornemex.resources.entity.toStringKMM
import origins.clubapp.shared.data.kentico.models.KenticoCategoryModel
import origins.clubapp.shared.domain.models.config.CategoryEntity

class CategoryMapper {
    /**
     * The pseudo-category of the latest content, used where no category is set.
     */
    val latestCategory: CategoryEntity = CategoryEntity(LATEST_CATEGORY_ID, null, null)

    /**
     * A category without a code name maps to null; a video category keeps its playlist id.
     */
    internal fun mapFrom(model: KenticoCategoryModel): CategoryEntity? {
        val id = model.codename?.takeIf { it.isNotEmpty() } ?: return null
        return CategoryEntity(id, model.name?.toStringKMM(), model.videoPlaylistId)
    }

    companion object {
        const val LATEST_CATEGORY_ID = "latest"
    }
}

package origins.clubapp.shared.data.kentico.media

import origins.clubapp.shared.domain.models.config.CategoryEntity

class CategoryMapper {
    /**
     * The pseudo-category of the latest content, used where no category is set.
     */
    val latestCategory: CategoryEntity = CategoryEntity(LATEST_CATEGORY_ID, null, null)

    companion object {
        const val LATEST_CATEGORY_ID = "latest"
    }
}

/*
 * The loaded categories and the scene; the list stays empty until the first NewContent.
 */
package origins.clubapp.shared.viewflow.gallery.categorylist

import origins.clubapp.shared.domain.models.media.gallery.GalleryCategoryEntity
import origins.clubapp.shared.viewflow.base.Scene

data class GalleryCategoryListState(
    val scene: Scene,
    val categories: List<GalleryCategoryEntity> = emptyList(),
)

/*
 * Screen state for the category list. Taps are forwarded as Ui inputs, and refresh resends the
 * LoadContent that the feature also sends at start.
 */
package origins.clubapp.shared.viewflow.gallery.categorylist

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.gallery.models.GalleryCategoryUi

data class GalleryCategoryListUiState(
    val scene: Scene,
    val categories: List<GalleryCategoryUi>,
    val input: InputConsumer<GalleryCategoryListInput>,
) {
    fun refresh() = input.proceed(GalleryCategoryListInput.Ui.LoadContent)

    fun categoryClick(category: GalleryCategoryUi) = input.proceed(GalleryCategoryListInput.Ui.CategoryClick(category.id))

    /**
     * Takes a bare id, such as a category's lastAlbumId, rather than a UI model.
     */
    fun albumClick(albumId: String) = input.proceed(GalleryCategoryListInput.Ui.AlbumClick(albumId))
}

/*
 * Converts the category list state into its UI state. It keeps the scene and maps each category
 * with the item mapper, in the same order.
 */
package origins.clubapp.shared.viewflow.gallery.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.gallery.categorylist.GalleryCategoryListInput
import origins.clubapp.shared.viewflow.gallery.categorylist.GalleryCategoryListState
import origins.clubapp.shared.viewflow.gallery.categorylist.GalleryCategoryListUiState

class GalleryCategoryListStateUiMapper(
    private val itemUiMapper: CategoryItemUiMapper,
) {
    /**
     * The input consumer comes first and the state second, the reverse of the album list mapper's
     * parameters.
     */
    fun mapFrom(input: InputConsumer<GalleryCategoryListInput>, state: GalleryCategoryListState) = GalleryCategoryListUiState(
        scene = state.scene,
        categories = state.categories.map { itemUiMapper.mapFrom(it) },
        input = input,
    )
}

/*
 * Builds the cell list for a vertical album preview from the store's UI state. The photo list is
 * copied and reordered in groups of four, and each photo becomes a rectangular or square preview
 * cell with a spacing decoration chosen by its position. Clicks on a cell go back through the
 * state's photoClick. When the lifecycle starts, onStart runs the state's refresh.
 */
package origins.clubapp.galleryalbumdetails.vertical

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.galvimex.coreui.utils.ResourceProvider
import com.dornemex.kmm.gaba.base.store.Store
import java.util.Collections
import origins.clubapp.galleryalbumdetails.cells.PhotoPreviewRectCell
import origins.clubapp.galleryalbumdetails.cells.PhotoPreviewSquareCell
import origins.clubapp.shared.viewflow.base.viewmodel.LifecycleViewModel
import origins.clubapp.shared.viewflow.gallery.albumdetails.vertical.GalleryAlbumVerticalPreviewOutput
import origins.clubapp.shared.viewflow.gallery.albumdetails.vertical.GalleryAlbumVerticalPreviewUiState
import origins.clubapp.shared.viewflow.gallery.models.PhotoUi

class GalleryAlbumVerticalPreviewViewModel(
    store: Store<GalleryAlbumVerticalPreviewUiState, out GalleryAlbumVerticalPreviewOutput>,
    rp: ResourceProvider
) : Gaba3UiStateViewModel<GalleryAlbumVerticalPreviewUi, GalleryAlbumVerticalPreviewUiState, GalleryAlbumVerticalPreviewOutput>(store), LifecycleViewModel {

    /**
     * Pixel sizes are converted once, at construction. The two "first" decorations differ from the
     * plain ones only in a 48dp first value, and they are used only for indices 0 and 1.
     */
    private val firstItemDecorStart = SpaceItemDecoration<Cell<*>>(
        rp.dpToPx(48f).toInt(), rp.dpToPx(5f).toInt(),
        rp.dpToPx(20f).toInt(), rp.dpToPx(5f).toInt()
    )

    private val firstItemDecorEnd = SpaceItemDecoration<Cell<*>>(
        rp.dpToPx(48f).toInt(), rp.dpToPx(5f).toInt(),
        rp.dpToPx(5f).toInt(), rp.dpToPx(20f).toInt()
    )

    private val itemDecorStart = SpaceItemDecoration<Cell<*>>(
        rp.dpToPx(5f).toInt(), rp.dpToPx(5f).toInt(),
        rp.dpToPx(20f).toInt(), rp.dpToPx(5f).toInt()
    )

    private val itemDecorEnd = SpaceItemDecoration<Cell<*>>(
        rp.dpToPx(5f).toInt(), rp.dpToPx(5f).toInt(),
        rp.dpToPx(5f).toInt(), rp.dpToPx(20f).toInt()
    )

    /**
     * Calls the refresh function held by the current state snapshot, so the work is whatever that
     * state provides.
     */
    fun refresh() {
        store.state.value.refresh()
    }

    override fun onStart() {
        refresh()
    }

    override fun mapUi(state: GalleryAlbumVerticalPreviewUiState): GalleryAlbumVerticalPreviewUi {
        // Copies the list so the swaps below leave the state's list alone. A null album gives null
        // here, which ends up as an empty item list.
        val photos = state.album?.photos?.toMutableList()

        // Swap the third and fourth photo of every complete group of four
        if (photos != null) {
            for (i in photos.indices step 4) {
                // A trailing group of fewer than four stays in order. For example, [A,B,C,D,E]
                // becomes [A,B,D,C,E].
                if (photos.size > i + 3) {
                    Collections.swap(photos, i + 2, i + 3)
                }
            }
        }

        val items = photos?.mapIndexed { index, photoUi ->
            val decoration = when {
                index == 0 -> firstItemDecorStart
                index == 1 -> firstItemDecorEnd
                // Positions 1 and 2 of each group of four get the End variant, and positions 0 and
                // 3 get the Start variant. Indices 0 and 1 were already taken by the branches
                // above.
                index % 4 != 0 && index % 4 != 3 -> itemDecorEnd
                else -> itemDecorStart
            }

            val clickAction: (ClickItem<PhotoUi>) -> Unit = {
                state.photoClick(it.item as PhotoUi)
            }

            val cell = when {
                // Shape alternates by index parity. In the example, D at index 2 is rectangular
                // and C at index 3 is square.
                index % 2 == 0 -> PhotoPreviewRectCell(photoUi, decoration, clickAction)
                else -> PhotoPreviewSquareCell(photoUi, decoration, clickAction)
            }

            cell
        }

        // A null album gives an empty title and no items.
        return GalleryAlbumVerticalPreviewUi(
            scene = state.scene,
            title = state.album?.title.orEmpty(),
            items = items.orEmpty()
        )
    }
}

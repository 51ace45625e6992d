/*
 * Maps the shared album list state to the screen state: pagination scene, category name, the
 * current order's title and one GalleryAlbumCell per album. A loader cell goes at the end while a
 * new page loads. refresh, loadMore and orderClick go straight to the store state.
 */
package origins.clubapp.gallery.albums

import com.dornemex.kmm.gaba.base.store.Store
import com.dornemex.kmm.gaba.pagination.GabaPaginationScene
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.galvimex.coreui.utils.ResourceProvider
import origins.clubapp.gallery.cells.GalleryAlbumCell
import origins.clubapp.newsui.cells.NewsLoaderCell
import origins.clubapp.shared.viewflow.base.isLoadingNewPage
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.gallery.albumlist.GalleryAlbumListOutput
import origins.clubapp.shared.viewflow.gallery.albumlist.GalleryAlbumListUiState

class GalleryAlbumsViewModel(
    store: Store<GalleryAlbumListUiState, GalleryAlbumListOutput>,
    rp: ResourceProvider,
) : Gaba3UiStateViewModel<GalleryAlbumsViewModel.GalleryAlbumsStateUi, GalleryAlbumListUiState, GalleryAlbumListOutput>(store) {

    data class GalleryAlbumsStateUi(
        val scene: GabaPaginationScene,
        val categoryName: String?,
        val order: LabelClubApp,
        val cells: List<Cell<*>>,
    )

    /**
     * One decoration shared by every album cell, built from 16 dp for the first, third and fourth
     * arguments and 0 for the second.
     */
    private val decoration = SpaceItemDecoration<Cell<*>>(
        rp.dpToPx(16f).toInt(), 0, rp.dpToPx(16f).toInt(), rp.dpToPx(16f).toInt()
    )

    fun refresh() = storeState.refresh()

    fun loadMore() = storeState.loadMore()

    fun orderClick() = storeState.orderClick()

    /**
     * listOfNotNull drops the loader when no new page is loading. Example: ten albums while the
     * next page loads give eleven cells, the last a NewsLoaderCell; otherwise there are ten.
     */
    override fun mapUi(state: GalleryAlbumListUiState) = GalleryAlbumsStateUi(
        scene = state.scene,
        categoryName = state.categoryName,
        order = state.order.title,
        cells = state.albums.map { album -> GalleryAlbumCell(album, decoration) { state.albumClick(it.item) } } +
            listOfNotNull(NewsLoaderCell().takeIf { state.scene.isLoadingNewPage() }),
    )
}

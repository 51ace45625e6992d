/*
 * Maps the paginated video list state to list cells, passing the pagination scene through, and
 * forwards refresh and loadMore to the current store state.
 */
package origins.clubapp.videos.category

import com.dornemex.kmm.gaba.base.store.Store
import com.dornemex.kmm.gaba.pagination.GabaPaginationScene
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.galvimex.coreui.utils.ResourceProvider
import origins.clubapp.newsui.cells.NewsLoaderCell
import origins.clubapp.newsui.cells.VideoListItemCell
import origins.clubapp.shared.viewflow.base.isLoadingNewPage
import origins.clubapp.shared.viewflow.videos.list.VideoListOutputEvent
import origins.clubapp.shared.viewflow.videos.models.VideoListUiState

class VideosListViewModel(
    store: Store<VideoListUiState, VideoListOutputEvent>,
    rp: ResourceProvider,
) : Gaba3UiStateViewModel<VideosListViewModel.VideoListStateUi, VideoListUiState, VideoListOutputEvent>(store) {

    data class VideoListStateUi(val scene: GabaPaginationScene, val cells: List<Cell<*>>)

    /**
     * The same 16 dp, converted to pixels, is passed for all four spacing arguments, and one
     * decoration is shared by every video cell.
     */
    private val decoration = SpaceItemDecoration<Cell<*>>(
        rp.dpToPx(16f).toInt(), rp.dpToPx(16f).toInt(), rp.dpToPx(16f).toInt(), rp.dpToPx(16f).toInt()
    )

    fun refresh() = storeState.refresh()

    fun loadMore() = storeState.loadMore()

    /**
     * The loader cell follows the videos while the next page loads.
     */
    override fun mapUi(state: VideoListUiState) = VideoListStateUi(
        scene = state.scene,
        cells = state.videos.map { video -> VideoListItemCell(video, decoration) { state.videoClick(it.item) } } +
            listOfNotNull(NewsLoaderCell().takeIf { state.scene.isLoadingNewPage() }),
    )
}

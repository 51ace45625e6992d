/*
 * Maps the store's grouped videos to one section cell per category, each holding a carousel of
 * video cells. Clicks go straight to the state object that produced the cells: a video click sends
 * its category id together with the video, and the section's more link calls moreClick.
 */
package origins.clubapp.videos

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.galvimex.coreui.utils.ResourceProvider
import origins.clubapp.newsui.cells.NewsSectionCell
import origins.clubapp.newsui.cells.NewsSectionUi
import origins.clubapp.newsui.cells.VideoCarouselCell
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.videos.VideosOutputEvent
import origins.clubapp.shared.viewflow.videos.models.VideosUiState

/**
 * One carousel per video category, each with its "more" link.
 */
class VideosViewModel(
    rp: ResourceProvider,
    store: Store<VideosUiState, VideosOutputEvent>,
) : Gaba3UiStateViewModel<VideosViewModel.VideosStateUi, VideosUiState, VideosOutputEvent>(store) {

    data class VideosStateUi(val scene: Scene, val cells: List<Cell<*>>)

    /**
     * One spacing decoration, with 8 dp converted to pixels as its second argument, is shared by
     * every carousel cell this view model creates.
     */
    private val itemDecoration = SpaceItemDecoration<Cell<*>>(0, rp.dpToPx(8f).toInt())

    fun refresh() = storeState.refresh()

    /**
     * The click lambdas capture this state, so a click acts on the state the cells were built
     * from.
     */
    override fun mapUi(state: VideosUiState) = VideosStateUi(
        scene = state.scene,
        cells = state.groupedVideos.map { section ->
            NewsSectionCell(
                NewsSectionUi(
                    categoryId = section.categoryId,
                    title = section.title,
                    cells = section.videos.map { video ->
                        VideoCarouselCell(video, itemDecoration) { state.videoClick(section.categoryId, it.item) }
                    },
                ),
                state::moreClick,
            )
        },
    )
}

/*
 * Maps the video detail state to the main video and an optional similar-videos section, and
 * forwards refresh, the more link and sharing to the current store state.
 */
package origins.clubapp.videos.details

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.newsui.cells.VideoCarouselCell
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.videos.details.VideoDetailOutputEvent
import origins.clubapp.shared.viewflow.videos.models.VideoDetailUiState
import origins.clubapp.shared.viewflow.videos.models.VideoDetailsUi

class VideoDetailViewModel(
    store: Store<VideoDetailUiState, VideoDetailOutputEvent>,
) : Gaba3UiStateViewModel<VideoDetailViewModel.VideoDetailStateUi, VideoDetailUiState, VideoDetailOutputEvent>(store) {

    /**
     * [similarCategoryName] is null when there is no similar video.
     */
    data class VideoDetailStateUi(
        val scene: Scene,
        val videosDetailsUi: VideoDetailsUi?,
        val similarCategoryName: LabelClubApp?,
        val similarCategoryId: String?,
        val similarContent: List<Cell<*>>,
    )

    fun refresh() = storeState.refresh()

    fun moreClick(categoryId: String) = storeState.moreClick(categoryId)

    fun shareVideo() = storeState.share()

    override fun mapUi(state: VideoDetailUiState): VideoDetailStateUi {
        /**
         * Every similar field is read from this one nullable section, so the name, the id and the
         * cells are absent together; with no section the cell list is empty.
         */
        val similar = state.similarVideosSection
        /**
         * The non-null assertion in the click lambda holds because cells exist only when the
         * section is present; the carousel cells here get no decoration.
         */
        return VideoDetailStateUi(
            scene = state.scene,
            videosDetailsUi = state.mainVideo,
            similarCategoryName = similar?.title,
            similarCategoryId = similar?.categoryId,
            similarContent = similar?.videos.orEmpty().map { video ->
                VideoCarouselCell(video, null) { state.similarVideoClick(similar!!.categoryId, it.item) }
            },
        )
    }
}

/*
 * A view model that turns the shared commentary store state into recycler cells and ties loading
 * to the lifecycle. Resume and manual refresh both call refresh on the current store state, and
 * pause cancels the load. mapUi picks a home, away or common cell for each item according to its
 * position type. All of these cells share one spacing decoration. The scene, scroll flag and empty
 * message are passed through unchanged for the fragment.
 */
package origins.clubapp.commentary

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.galvimex.coreui.utils.ResourceProvider
import com.dornemex.kmm.gaba.base.store.Store
import com.dornemex.resources.entity.StringKMM
import origins.clubapp.commentui.cells.CommentaryAwayCell
import origins.clubapp.commentui.cells.CommentaryCommonCell
import origins.clubapp.commentui.cells.CommentaryHomeCell
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.viewmodel.LifecycleViewModel
import origins.clubapp.shared.viewflow.commentary.CommentaryUiState
import origins.clubapp.shared.viewflow.commentary.models.CommentaryPositionType

class CommentaryViewModel(
    rp: ResourceProvider,
    store: Store<CommentaryUiState, Unit>
) : Gaba3UiStateViewModel<CommentaryViewModel.CommentaryStateUi, CommentaryUiState, Unit>(store),
    LifecycleViewModel {

    /**
     * Built once and shared by every cell. The first spacing value is 20 dp, converted through the
     * resource provider, and the other three are zero.
     */
    private val commentaryCellDecoration = SpaceItemDecoration<Cell<*>>(
        rp.dpToPx(20f).toInt(), 0, 0, 0
    )

    override fun onStart() = Unit

    /**
     * Reloading on every resume refreshes the commentary each time the screen becomes visible
     * again.
     */
    override fun onResume() {
        load()
    }

    override fun onPause() {
        // Cancels through whatever state object is current at pause time.
        store.state.value.cancelLoad()
    }

    override fun onStop() = Unit

    fun onRefresh() {
        load()
    }

    private fun load() {
        store.state.value.refresh()
    }

    override fun mapUi(state: CommentaryUiState): CommentaryStateUi {
        // The when has no else branch, so every CommentaryPositionType value must map to a cell
        // here.
        val cells = state.data.map {
            when (it.position) {
                CommentaryPositionType.HOME -> CommentaryHomeCell(it, commentaryCellDecoration)
                CommentaryPositionType.AWAY -> CommentaryAwayCell(it, commentaryCellDecoration)
                CommentaryPositionType.GENERAL -> CommentaryCommonCell(it, commentaryCellDecoration)
            }
        }

        return CommentaryStateUi(
            scene = state.scene,
            scrollToTop = state.scrollToTop,
            defaultNoDataErrorMsg = state.defaultNoDataErrorMsg,
            cells = cells
        )
    }

    /**
     * The rendering model for the fragment, holding the cells together with the scene and the
     * scroll and message data it needs.
     */
    data class CommentaryStateUi(
        val scene: Scene,
        val scrollToTop: Boolean,
        val defaultNoDataErrorMsg: StringKMM,
        val cells: List<Cell<*>>
    )
}

/*
 * Turns the commentary store's state into what the screen renders. Each commentary item goes
 * through CommentaryUIMapper, and the consumer that screen actions are sent back to is attached.
 */
package origins.clubapp.shared.viewflow.commentary.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.commentary.CommentaryInput
import origins.clubapp.shared.viewflow.commentary.CommentaryState
import origins.clubapp.shared.viewflow.commentary.CommentaryUiState

internal class CommentaryStateMapper(
    private val commentaryUIMapper: CommentaryUIMapper,
) {
    /**
     * Items keep their order. The scene, scroll flag and error message are copied as they are.
     */
    fun mapFrom(consumer: InputConsumer<CommentaryInput>, state: CommentaryState) = CommentaryUiState(
        scene = state.scene,
        data = state.data.map(commentaryUIMapper::mapCommentary),
        scrollToTop = state.scrollToTop,
        defaultNoDataErrorMsg = state.defaultNoDataErrorMsg,
        inputConsumer = consumer,
    )
}

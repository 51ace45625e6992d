/*
 * Builds the more menu UI state from its state. The title comes from the menu key, and each loaded
 * item becomes one row in the same order.
 */
package origins.clubapp.shared.viewflow.moremenu.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.moremenu.MoreMenuInput
import origins.clubapp.shared.viewflow.moremenu.MoreMenuState
import origins.clubapp.shared.viewflow.moremenu.MoreMenuUiState

class MoreMenuStateMapper(
    private val titleMapper: MoreMenuTitleMapper,
    private val uiMapper: MoreUIMapper,
) {
    /**
     * Before the items load, data is null and the row list is empty. The consumer is passed
     * through so the UI state's clicks reach the feature.
     */
    fun mapFrom(consumer: InputConsumer<MoreMenuInput>, state: MoreMenuState): MoreMenuUiState =
        MoreMenuUiState(
            scene = state.scene,
            title = titleMapper.mapFrom(state.menuKey),
            items = state.data.orEmpty().map { uiMapper.mapFrom(it) },
            consumer = consumer,
        )
}

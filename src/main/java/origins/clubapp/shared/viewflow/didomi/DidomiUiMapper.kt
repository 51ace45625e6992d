/*
 * Maps feature state to UI state, passing the API key through and attaching the input consumer so
 * the UI can send inputs back.
 */
package origins.clubapp.shared.viewflow.didomi

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.kmm.gaba.base.store.StateUiMapper

class DidomiUiMapper(
    private val consumer: InputConsumer<DidomiInput>
) : StateUiMapper<DidomiState, DidomiUiState> {
    override fun mapFrom(state: DidomiState): DidomiUiState {
        return DidomiUiState(
            apiKey = state.apiKey,
            consumer = consumer
        )
    }
}

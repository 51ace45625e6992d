/*
 * Reducer for the Didomi flow: the starting state is read from build config, no inputs are queued
 * at start, and each CheckShowingPeriod input is turned into a ShowDialog input, which then emits
 * the ShowDialog event, so every check ends in a dialog request.
 */
package origins.clubapp.shared.viewflow.didomi

import com.dornemex.kmm.gaba.base.feature.SimpleGabaFeature
import com.dornemex.kmm.gaba.base.next3.Next3
import com.dornemex.kmm.gaba.base.next3.nextEvent
import com.dornemex.kmm.gaba.base.next3.nextInput
import origins.clubapp.shared.BuildKonfig

class DidomiFeature : SimpleGabaFeature<DidomiState, DidomiEvent, DidomiInput> {
    companion object {
        fun initialState(): DidomiState {
            return DidomiState(
                isAvailable = BuildKonfig.HAS_DIDOMI,
                apiKey = BuildKonfig.DIDOMI_API_KEY
            )
        }
    }

    override fun initialInputs(state: DidomiState): List<DidomiInput> = emptyList()

    override fun reduce(
        state: DidomiState,
        input: DidomiInput,
    ): Next3<DidomiState, DidomiEvent, DidomiInput> {
        // State is returned unchanged in both branches; only the queued input or the emitted event
        // differs.
        return when (input) {
            is DidomiInput.CheckShowingPeriod -> state.nextInput(
                DidomiInput.ShowDialog
            )
            is DidomiInput.ShowDialog -> state.nextEvent(
                DidomiEvent.ShowDialog
            )
        }
    }
}

/*
 * Keeps the match the match centre hands over and derives the scene from whether it has team
 * statistics. Refresh does not load anything here; produceEvent turns it into LoadDataEvent for
 * the match centre.
 */
package origins.clubapp.shared.viewflow.stats

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.viewflow.base.Scene

/**
 * The team statistics of the match the match centre has loaded; a refresh asks the match centre
 * to load it again.
 */
class StatsFeature : Feature<StatsState, StatsOutputEvent, StatsInput>() {

    override fun initialInputs(state: StatsState): List<StatsInput> = emptyList()

    override fun reduce(state: StatsState, input: StatsInput): Next2<StatsState, StatsInput> = when (input) {
        is StatsInput.Ui.NewContent -> next(
            state.copy(scene = if (input.data.liveData?.matchStats == null) Scene.EMPTY else Scene.DATA, data = input.data)
        )
        // Refresh changes nothing here; its effect is the event produced below.
        StatsInput.Ui.Refresh -> next(state)
    }

    override fun produceEvent(state: StatsState, input: StatsInput): StatsOutputEvent? = when (input) {
        StatsInput.Ui.Refresh -> StatsOutputEvent.LoadDataEvent
        else -> null
    }

    companion object {
        /**
         * The scene stays EMPTY_LOADING until the first NewContent, since there are no initial
         * inputs.
         */
        fun initialState(stringResProvider: StringResourceProvider) = StatsState(
            scene = Scene.EMPTY_LOADING,
            defaultNoDataErrorMsg = stringResProvider.getMatchcenterStatsDefaultMessage(),
        )
    }
}

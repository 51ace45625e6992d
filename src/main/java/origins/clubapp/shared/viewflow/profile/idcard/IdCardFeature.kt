/*
 * Handles the member card screen's single action. It keeps no state (Unit), so reduce returns it
 * as is. produceEvent tracks the matching analytics event and turns OpenMoreLink into the output
 * of the same name for the host to act on.
 */
package origins.clubapp.shared.viewflow.profile.idcard

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.viewflow.profile.idcard.mappers.IdCardAnalyticsMapper

/**
 * The member card shows what it is given; its "more" link is the only action.
 */
class IdCardFeature(
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: IdCardAnalyticsMapper,
) : Feature<Unit, IdCardOutputEvent, IdCardInput>() {

    override fun reduce(state: Unit, input: IdCardInput): Next2<Unit, IdCardInput> = next(state)

    override fun produceEvent(state: Unit, input: IdCardInput): IdCardOutputEvent {
        analyticsManager.trackEvent(analyticsMapper.mapFrom(input))
        // The when is exhaustive over IdCardInput, so a new input must get an output here.
        return when (input) {
            IdCardInput.OpenMoreLink -> IdCardOutputEvent.OpenMoreLink
        }
    }

    override fun initialInputs(state: Unit): List<IdCardInput> = emptyList()

    companion object {
        val initialState = Unit
    }
}

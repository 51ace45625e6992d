/*
 * Tracks the man-of-the-match page's vote inputs without keeping any state. MotmState is a single
 * object, so reduce returns it unchanged after sending one analytics event per input, and no
 * output is ever emitted.
 */
package origins.clubapp.shared.viewflow.motm

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.viewflow.motm.mapper.MotmAnalyticsMapper

/**
 * The man-of-the-match vote: its page reports each vote the user changes and validates, which is
 * tracked.
 */
class MotmFeature(
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: MotmAnalyticsMapper,
) : Feature<MotmState, Unit, MotmInput>() {

    companion object {
        val initialState = MotmState
    }

    override fun reduce(state: MotmState, input: MotmInput): Next2<MotmState, MotmInput> {
        // Every input is tracked, because the mapper returns a non-null event for each input type.
        analyticsManager.trackEvent(analyticsMapper.mapFrom(input))
        return next(state)
    }

    override fun produceEvent(state: MotmState, input: MotmInput): Unit? = null

    override fun initialInputs(state: MotmState): List<MotmInput> = emptyList()
}

object MotmState

sealed class MotmInput {
    /**
     * The score string is passed to analytics exactly as given; it is not parsed.
     */
    data class DataModified(val score: String) : MotmInput()
    data class DataValidated(val score: String) : MotmInput()
}

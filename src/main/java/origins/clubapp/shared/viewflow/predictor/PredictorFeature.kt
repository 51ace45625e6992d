/*
 * Reports the score predictor's entries to analytics and does nothing else. PredictorState holds
 * no data, so every input is tracked and returns the same state. produceEvent never emits, and no
 * input is sent at start.
 */
package origins.clubapp.shared.viewflow.predictor

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.viewflow.predictor.mapper.PredictorAnalyticsMapper

/**
 * The score predictor game: its page reports each score the user enters and validates, which is
 * tracked.
 */
class PredictorFeature(
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: PredictorAnalyticsMapper,
) : Feature<PredictorState, Unit, PredictorInput>() {

    companion object {
        val initialState = PredictorState
    }

    override fun reduce(state: PredictorState, input: PredictorInput): Next2<PredictorState, PredictorInput> {
        // Both input kinds are tracked here; the scores pass through as unparsed strings.
        analyticsManager.trackEvent(analyticsMapper.mapFrom(input))
        return next(state)
    }

    override fun produceEvent(state: PredictorState, input: PredictorInput): Unit? = null

    override fun initialInputs(state: PredictorState): List<PredictorInput> = emptyList()
}

object PredictorState

/**
 * Both kinds carry the game id and both scores as entered text, and none of them is parsed here.
 */
sealed class PredictorInput {
    data class DataModified(val gameId: String, val homeScore: String, val awayScore: String) : PredictorInput()
    data class DataValidated(val gameId: String, val homeScore: String, val awayScore: String) : PredictorInput()
}

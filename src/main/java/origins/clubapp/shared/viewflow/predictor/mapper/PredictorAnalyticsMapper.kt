/*
 * Maps each predictor input to the analytics event of the same kind, copying the game id and both
 * scores unchanged. The when is exhaustive, so a new input kind must also be added here.
 */
package origins.clubapp.shared.viewflow.predictor.mapper

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.predictor.PredictorInput

class PredictorAnalyticsMapper {
    fun mapFrom(input: PredictorInput): AnalyticsEvent.Predictor = when (input) {
        is PredictorInput.DataModified -> AnalyticsEvent.Predictor.DataModified(input.gameId, input.homeScore, input.awayScore)
        is PredictorInput.DataValidated -> AnalyticsEvent.Predictor.DataValidated(input.gameId, input.homeScore, input.awayScore)
    }
}

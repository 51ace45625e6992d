/*
 * Gives the predictor page two calls. Each wraps its game id and scores into the matching
 * PredictorInput and hands it to the feature, which only tracks it.
 */
package origins.clubapp.shared.viewflow.predictor

import com.dornemex.kmm.gaba.base.store.InputConsumer

class PredictorUiState(private val inputConsumer: InputConsumer<PredictorInput>) {
    fun dataModified(gameId: String, homeScore: String, awayScore: String) =
        inputConsumer.proceed(PredictorInput.DataModified(gameId, homeScore, awayScore))

    fun dataValidated(gameId: String, homeScore: String, awayScore: String) =
        inputConsumer.proceed(PredictorInput.DataValidated(gameId, homeScore, awayScore))
}

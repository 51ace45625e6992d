/*
 * Builds the predictor screen store on first access and reuses it afterwards. The feature is wired
 * to analytics, and the UI state it exposes carries only the input consumer.
 */
package origins.clubapp.shared.di.predictor

import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.viewflow.predictor.PredictorFeature
import origins.clubapp.shared.viewflow.predictor.PredictorUiState
import origins.clubapp.shared.viewflow.predictor.mapper.PredictorAnalyticsMapper

class PredictorDI(
    private val analyticsManager: AnalyticsManager
) {

    /**
     * Lazy, so each PredictorDI instance creates one feature and store and returns that same store
     * on every later read.
     */
    val providePredictorStore: Store<PredictorUiState, Unit> by lazy {
        PredictorFeature(
            analyticsManager,
            PredictorAnalyticsMapper()
        ).start(
            initialState = PredictorFeature.initialState
        ).toStore { inputConsumer, _ ->
            PredictorUiState(
                inputConsumer = inputConsumer
            )
        }
    }
}

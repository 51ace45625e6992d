/*
 * Creates a new ID card store on each call, starting the feature with analytics and its initial
 * state.
 */
package origins.clubapp.shared.di.profile

import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.viewflow.profile.idcard.IdCardFeature
import origins.clubapp.shared.viewflow.profile.idcard.IdCardOutputEvent
import origins.clubapp.shared.viewflow.profile.idcard.mappers.IdCardAnalyticsMapper
import origins.clubapp.shared.viewflow.profile.idcard.models.IdCardUiState

class IdCardDI(
    private val analyticsManager: AnalyticsManager
) {

    fun provideIdCardStore(): Store<IdCardUiState, IdCardOutputEvent> {
        // The UI state built below ignores the feature state and holds only the input consumer, so
        // its content never depends on what the feature stores.
        return IdCardFeature(
            analyticsManager = analyticsManager,
            analyticsMapper = IdCardAnalyticsMapper()
        ).start(
            initialState = IdCardFeature.initialState
        ).toStore { inputConsumer, _ ->
            IdCardUiState(
                inputConsumer = inputConsumer
            )
        }
    }
}

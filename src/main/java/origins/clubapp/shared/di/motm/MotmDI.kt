/*
 * Provides one MotmFeature-backed store per MotmDI, created lazily on first access and then
 * reused, whose UI state carries only the input consumer.
 */
package origins.clubapp.shared.di.motm

import com.dornemex.kmm.gaba.base.store.Store

import kotlin.Unit

import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.viewflow.motm.MotmFeature
import origins.clubapp.shared.viewflow.motm.MotmUiState
import origins.clubapp.shared.viewflow.motm.mapper.MotmAnalyticsMapper

class MotmDI(
    private val analyticsManager: AnalyticsManager,
) {

    val provideMotmStore: Store<MotmUiState, Unit> by lazy {
        // The UI mapper discards its second argument and wraps only the input consumer, so the UI
        // state does not reflect any feature state.
        MotmFeature(
            analyticsManager,
            MotmAnalyticsMapper(),
        ).start(MotmFeature.initialState)
            .toStore(
                uiMapper = { inputConsumer, _ ->
                    MotmUiState(
                        inputConsumer,
                    )
                },
            )
    }
}

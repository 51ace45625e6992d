/*
 * Provides the web season store by starting WebSeasonFeature lazily from the config read at that
 * moment and mapping its state to WebSeasonUiState.
 */
package origins.clubapp.shared.di.webseason

import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.config.ConfigRepository
import origins.clubapp.shared.viewflow.webseason.WebSeasonFeature
import origins.clubapp.shared.viewflow.webseason.WebSeasonUiState
import origins.clubapp.shared.viewflow.webseason.mappers.WebSeasonAnalyticsMapper
import origins.clubapp.shared.viewflow.webseason.mappers.WebSeasonTabMapper
import origins.clubapp.shared.viewflow.webseason.mappers.WebSeasonUiStateMapper

class WebSeasonDI(
    private val configRepository: ConfigRepository,
    private val analyticsManager: AnalyticsManager,
) {
    private val seasonUiStateMapper = WebSeasonUiStateMapper(WebSeasonTabMapper())

    /**
     * Lazy: the config is read and the feature started on the first provideSeasonStore call, and
     * later calls wrap that same feature instance.
     */
    private val seasonFeature by lazy {
        WebSeasonFeature(
            analyticsManager = analyticsManager,
            analyticsMapper = WebSeasonAnalyticsMapper(),
        ).start(
            WebSeasonFeature.initialState(configRepository.getConfig())
        )
    }

    /**
     * The UI mapper receives the input consumer along with the state, so the built UI state can
     * carry it to send inputs back.
     */
    fun provideSeasonStore(): Store<WebSeasonUiState, Unit> {
        return seasonFeature.toStore { inputConsumer, seasonState ->
            seasonUiStateMapper.mapFrom(inputConsumer, seasonState)
        }
    }
}

/*
 * Builds the store behind the dialog whose display period comes from config, but only when the
 * feature is enabled. The feature gets the analytics sinks, the clock, preference storage and an
 * analytics mapper. It starts from an initial state built for the current language and is then
 * exposed as a store whose UI state copies the client id, version and analytics from the feature
 * state, plus the UI consumer.
 */
package origins.clubapp.shared.di.selnemex

import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.analytics.Analytics
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.utils.ExactTime
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.viewflow.axeptio.AxeptioEvent
import origins.clubapp.shared.viewflow.axeptio.AxeptioFeature
import origins.clubapp.shared.viewflow.axeptio.AxeptioUiState
import origins.clubapp.shared.viewflow.axeptio.mappers.AxeptioAnalyticsMapper
import origins.clubapp.shared.viewflow.axeptio.mappers.AxeptioMapper

class SelnemexDI(
    private val localeManager: LocaleManager,
    private val time: ExactTime,
    private val config: ConfigEntity,
    private val preferenceRepository: PreferenceRepository,
    private val appAnalytics: List<Analytics>,
    private val analyticsManager: AnalyticsManager,
    private val available: Boolean,
) {

    fun provideSelnemexStore(): Store<AxeptioUiState, AxeptioEvent>? {
        // Returns null when the feature is disabled, so callers must handle a missing store.
        if (!available) return null
        // Each call creates a new feature and reads the language at that moment.
        return AxeptioFeature(
            appAnalytics,
            time,
            config.selnemexDialogPeriod,
            preferenceRepository,
            analyticsManager,
            AxeptioAnalyticsMapper()
        )
            .start(AxeptioFeature.initialState(localeManager.getCurrentLang(), AxeptioMapper()))
            .toStore { uiConsumer, state ->
                AxeptioUiState(state.clientId, state.version, state.analytics, uiConsumer)
            }
    }
}

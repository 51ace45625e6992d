/*
 * Builds the store for the web sign-in flow, but only when the flow is marked available. Otherwise
 * it returns null and touches no other dependency. When it is built, SignWebFeature gets the
 * preference, auth and settings repositories, analytics and ProfileDI's profile store. Each state,
 * together with the input consumer, is mapped to a SignWebUiState by a mapper that also reads
 * preferences.
 */
package origins.clubapp.shared.di.profile

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.domain.repositories.profile.SettingsRepository
import origins.clubapp.shared.viewflow.profile.signweb.SignWebFeature
import origins.clubapp.shared.viewflow.profile.signweb.SignWebFeatureOutput
import origins.clubapp.shared.viewflow.profile.signweb.SignWebFeatureState
import origins.clubapp.shared.viewflow.profile.signweb.SignWebFeatureInput
import origins.clubapp.shared.viewflow.profile.signweb.SignWebUiState
import origins.clubapp.shared.viewflow.profile.signweb.mappers.SignWebAnalyticsMapper
import origins.clubapp.shared.viewflow.profile.signweb.mappers.SignWebStateUiMapper

/**
 * authRepository and settingsRepository may be null. If isAvailable is true, authRepository must
 * be non-null, but settingsRepository may still be null.
 */
class SignWebDI(
    private val authRepository: AuthRepository?,
    private val settingsRepository: SettingsRepository?,
    private val preferenceRepository: PreferenceRepository,
    private val stringResProvider: StringResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val profileDI: ProfileDI,
    private val isAvailable: Boolean,
) {
    /**
     * The nullable return type means every caller has to handle the unavailable case.
     */
    fun provideSignWebStore(): Store<SignWebUiState, SignWebFeatureOutput>? {
        // The early return comes before the !! below, so a null authRepository causes no failure
        // while the flow is unavailable.
        if (!isAvailable) {
            return null
        }

        // Unlike the other sign-in flows, this mapper also reads preferenceRepository, the same
        // instance the feature receives.
        val uiMapper = SignWebStateUiMapper(
            stringResProvider = stringResProvider,
            preferenceRepository = preferenceRepository,
        )

        // authRepository!! throws a NullPointerException when the flow is available but no auth
        // repository was given. settingsRepository is passed on without a check, still nullable.
        return SignWebFeature(
            preferenceRepository = preferenceRepository,
            authRepository = authRepository!!,
            settingsRepository = settingsRepository,
            analyticsManager = analyticsManager,
            analyticsMapper = SignWebAnalyticsMapper(),
            profileStore = profileDI.profileStore,
        ).start(initialState = SignWebFeature.buildInitialState(),).toStore { consumer: InputConsumer<SignWebFeatureInput>, state: SignWebFeatureState ->
            uiMapper.mapFrom(consumer, state)
        }
    }
}

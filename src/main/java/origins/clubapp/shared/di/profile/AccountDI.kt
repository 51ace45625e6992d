/*
 * Builds a new account screen store on each call. A state-to-UI mapper and an account feature are
 * created, and the feature is started from its initial state. The mapper then turns each feature
 * state into UI state. The feature also takes the profile store and preference repository owned by
 * the injected ProfileDI, so account stores built from the same ProfileDI share one profile store.
 */
package origins.clubapp.shared.di.profile

import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.domain.repositories.profile.SettingsRepository
import origins.clubapp.shared.domain.utils.JwtManager
import origins.clubapp.shared.viewflow.profile.account.AccountFeature
import origins.clubapp.shared.viewflow.profile.account.AccountFeatureOutput
import origins.clubapp.shared.viewflow.profile.account.AccountUiState
import origins.clubapp.shared.viewflow.profile.account.mappers.AccountAnalyticsMapper
import origins.clubapp.shared.viewflow.profile.account.mappers.AccountStateUiMapper

/**
 * The nullable auth and settings repositories are passed to the feature as they are, so handling
 * their absence is left to the feature.
 */
class AccountDI(
    private val preferenceRepository: PreferenceRepository,
    private val authRepository: AuthRepository?,
    private val settingsRepository: SettingsRepository?,
    private val stringResProvider: StringResourceProvider,
    private val imageResourceProvider: ImageResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val textStyleProvider: TextStyleResourceProvider,
    private val profileDI: ProfileDI,
    private val jwtManager: JwtManager
) {

    fun provideAccountStore(): Store<AccountUiState, AccountFeatureOutput> {
        // The mapper is built outside the toStore lambda, so one instance serves every state the
        // store maps, and it reads the preference repository as well as the resource providers.
        val accountStateUiMapper = AccountStateUiMapper(
            stringResProvider = stringResProvider,
            textStyleProvider = textStyleProvider,
            imageResProvider = imageResourceProvider,
            preferenceRepository = preferenceRepository
        )
        // preferenceRepository and profileDI.preferenceRepository are separate arguments and need
        // not be the same object. profileDI.profileStore is lazy, so the first account store built
        // here also creates it.
        return AccountFeature(
            preferenceRepository = preferenceRepository,
            authRepository = authRepository,
            settingsRepository = settingsRepository,
            stringResProvider = stringResProvider,
            textStyleResProvider = textStyleProvider,
            analyticsManager = analyticsManager,
            accountAnalyticsMapper = AccountAnalyticsMapper(),
            profileStore = profileDI.profileStore,
            profilePreference = profileDI.preferenceRepository,
            jwtManager = jwtManager
        ).start(
            initialState = AccountFeature.initialState
        ).toStore { inputConsumer, state ->
            accountStateUiMapper.mapFrom(
                inputConsumer = inputConsumer,
                state = state
            )
        }
    }
}

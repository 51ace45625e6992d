/*
 * Builds a new my-profile store on each call. First a state-to-UI mapper is created from the
 * resource providers plus the preference and settings repositories. Then the profile feature is
 * started from its initial state with the auth, user and preference repositories and analytics.
 * The mapper turns every feature state, together with the input consumer, into MyProfileUiState.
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
import origins.clubapp.shared.domain.repositories.profile.UserRepository
import origins.clubapp.shared.viewflow.profile.myprofile.MyProfileFeature
import origins.clubapp.shared.viewflow.profile.myprofile.MyProfileFeatureOutput
import origins.clubapp.shared.viewflow.profile.myprofile.MyProfileUiState
import origins.clubapp.shared.viewflow.profile.myprofile.mappers.MyProfileAnalyticsMapper
import origins.clubapp.shared.viewflow.profile.myprofile.mappers.MyProfileStateUiMapper

/**
 * authRepository, userRepository and settingsRepository may be null and are passed on unchanged:
 * the first two go to the feature, and settingsRepository goes only to the mapper.
 */
class MyProfileDI(
    private val authRepository: AuthRepository?,
    private val preferenceRepository: PreferenceRepository,
    private val userRepository: UserRepository?,
    private val settingsRepository: SettingsRepository?,
    private val stringResProvider: StringResourceProvider,
    private val imageResourceProvider: ImageResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val textStyleProvider: TextStyleResourceProvider
) {

    fun provideMyProfileStore(): Store<MyProfileUiState, MyProfileFeatureOutput> {
        // Built once per call and captured by the toStore lambda, so every state of one store goes
        // through the same mapper instance. Because the mapper also receives the preference and
        // settings repositories, its output is not limited to the feature state.
        val myProfileStateUiMapper = MyProfileStateUiMapper(
            stringResourceProvider = stringResProvider,
            textStyleResourceProvider = textStyleProvider,
            imageResourceProvider = imageResourceProvider,
            preferenceRepository = preferenceRepository,
            settingsRepository = settingsRepository
        )
        // Each call yields a separate feature and store.
        return MyProfileFeature(
            authRepository = authRepository,
            userRepository = userRepository,
            preferenceRepository = preferenceRepository,
            stringResourceProvider = stringResProvider,
            analyticsManager = analyticsManager,
            analyticsMapper = MyProfileAnalyticsMapper()
        ).start(
            initialState = MyProfileFeature.initialState
        ).toStore { inputConsumer, state ->
            myProfileStateUiMapper.mapFrom(
                consumer = inputConsumer,
                state = state
            )
        }
    }
}

/*
 * Builds the store for the sign-in prompt. SignInPromptFeature is wired with the auth and
 * preference repositories, strings, analytics and ProfileDI's profile store. It is started from an
 * initial state built from the origin given at construction. Each feature state, together with the
 * input consumer, is then mapped to a SignInPromptUiState by a mapper that needs only string
 * resources.
 */
package origins.clubapp.shared.di.profile

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.viewflow.profile.signinprompt.SignInPromptFeature
import origins.clubapp.shared.viewflow.profile.signinprompt.SignInPromptFeatureOutput
import origins.clubapp.shared.viewflow.profile.signinprompt.SignInPromptFeatureState
import origins.clubapp.shared.viewflow.profile.signinprompt.SignInPromptFeatureInput
import origins.clubapp.shared.viewflow.profile.signinprompt.SignInPromptUiState
import origins.clubapp.shared.viewflow.profile.signinprompt.mappers.SignInPromptAnalyticsMapper
import origins.clubapp.shared.viewflow.profile.signinprompt.mappers.SignInPromptStateUiMapper
import origins.clubapp.shared.viewflow.profile.signinprompt.models.SignInPromptOrigin

/**
 * origin is fixed for the life of this object, so every store it builds starts from the same
 * origin. A different origin needs a new SignInPromptDI.
 */
class SignInPromptDI(
    private val authRepository: AuthRepository,
    private val preferenceRepository: PreferenceRepository,
    private val stringResProvider: StringResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val origin: SignInPromptOrigin,
    private val profileDI: ProfileDI,
) {
    /**
     * Each call returns a new store with its own feature instance and its own copy of the initial
     * state.
     */
    fun provideSignInPromptStore(): Store<SignInPromptUiState, SignInPromptFeatureOutput> {
        // Unlike the sign-in and sign-up mappers, this one takes only the string provider,
        // positionally, and no text-style or image providers.
        val uiMapper = SignInPromptStateUiMapper(stringResProvider)

        // The prompt feature needs no account repository. Its link to the profile flow is the
        // profileStore taken from profileDI at build time.
        return SignInPromptFeature(
            authRepository = authRepository,
            preferenceRepository = preferenceRepository,
            stringResProvider = stringResProvider,
            analyticsManager = analyticsManager,
            analyticsMapper = SignInPromptAnalyticsMapper(),
            profileStore = profileDI.profileStore,
        ).start(
            initialState = SignInPromptFeature.buildInitialState(origin = origin),
        ).toStore { consumer: InputConsumer<SignInPromptFeatureInput>, state: SignInPromptFeatureState ->
            uiMapper.mapFrom(consumer, state)
        }
    }
}

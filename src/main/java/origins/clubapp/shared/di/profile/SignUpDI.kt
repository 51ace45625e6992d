/*
 * Builds the sign-up screen store. SignUpFeature gets the same dependencies as sign-in plus a
 * UserRepository. It is started from SignUpFeature.initialState with the Apple option taken from
 * the constructor. Its states are mapped, together with the input consumer, into SignUpUiState by
 * SignUpStateUiMapper, which uses the string, text-style and image providers. ProfileDI supplies
 * the profile store when each store is built.
 */
package origins.clubapp.shared.di.profile

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AccountRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.domain.repositories.profile.UserRepository
import origins.clubapp.shared.viewflow.profile.signup.SignUpFeature
import origins.clubapp.shared.viewflow.profile.signup.SignUpFeatureOutput
import origins.clubapp.shared.viewflow.profile.signup.SignUpFeatureState
import origins.clubapp.shared.viewflow.profile.signup.SignUpFeatureInput
import origins.clubapp.shared.viewflow.profile.signup.SignUpUiState
import origins.clubapp.shared.viewflow.profile.signup.mappers.SignUpAnalyticsMapper
import origins.clubapp.shared.viewflow.profile.signup.mappers.SignUpStateUiMapper
import origins.clubapp.shared.viewflow.profile.utils.Validators

/**
 * Of these parameters, only userRepository is absent from the sign-in wiring. allowApple is used
 * only to build the initial state, and profileDI only for its profileStore.
 */
class SignUpDI(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val accountRepository: AccountRepository,
    private val preferenceRepository: PreferenceRepository,
    private val stringResProvider: StringResourceProvider,
    private val imageResourceProvider: ImageResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val textStyleProvider: TextStyleResourceProvider,
    private val allowApple: Boolean,
    private val profileDI: ProfileDI,
) {
    /**
     * A fresh feature, validator set and mapper are created on every call, so stores returned by
     * separate calls share no state of their own.
     */
    fun provideSignUpStore(): Store<SignUpUiState, SignUpFeatureOutput> {
        // The text-style and image providers go only to this mapper. The feature receives strings
        // for its own use.
        val uiMapper = SignUpStateUiMapper(
            stringResProvider = stringResProvider,
            textStyleResourceProvider = textStyleProvider,
            imageResourceProvider = imageResourceProvider,
        )

        // Here the initial state comes from a function named initialState, which takes
        // enableApple, whereas sign-in uses buildInitialState. The state is started first, and
        // toStore then wraps it with the mapping lambda.
        return SignUpFeature(
            preferenceRepository = preferenceRepository,
            authRepository = authRepository,
            userRepository = userRepository,
            accountRepository = accountRepository,
            stringResProvider = stringResProvider,
            analyticsManager = analyticsManager,
            analyticsMapper = SignUpAnalyticsMapper(),
            profileStore = profileDI.profileStore,
            validators = Validators()
        ).start(initialState = SignUpFeature.initialState(enableApple = allowApple)).toStore { consumer: InputConsumer<SignUpFeatureInput>, state: SignUpFeatureState ->
            uiMapper.mapFrom(consumer, state)
        }
    }
}

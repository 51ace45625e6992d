/*
 * Builds the sign-in screen store. SignInFeature receives the auth, account and preference
 * repositories, strings, analytics, a fresh Validators and the profile store taken from ProfileDI.
 * It is started from an initial state whose Apple option comes from the constructor. toStore then
 * maps each (input consumer, feature state) pair to a SignInUiState through SignInStateUiMapper.
 * Nothing is shared between calls except the injected dependencies and whatever
 * profileDI.profileStore returns.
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
import origins.clubapp.shared.viewflow.profile.signin.SignInFeature
import origins.clubapp.shared.viewflow.profile.signin.SignInFeatureOutput
import origins.clubapp.shared.viewflow.profile.signin.SignInFeatureState
import origins.clubapp.shared.viewflow.profile.signin.SignInFeatureInput
import origins.clubapp.shared.viewflow.profile.signin.SignInUiState
import origins.clubapp.shared.viewflow.profile.signin.mappers.SignInAnalyticsMapper
import origins.clubapp.shared.viewflow.profile.signin.mappers.SignInStateUiMapper
import origins.clubapp.shared.viewflow.profile.utils.Validators

/**
 * allowApple is read only when the initial state is built, and profileDI is read only for its
 * profileStore. The remaining parameters are passed straight to the feature or to the UI mapper.
 */
class SignInDI(
    private val authRepository: AuthRepository,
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
     * Each call builds an independent feature and store, so two calls give two stores with
     * separate state.
     */
    fun provideSignInStore(): Store<SignInUiState, SignInFeatureOutput> {
        // This mapper is the only consumer of the image provider here, and it also takes text
        // styles. The feature receives strings but neither of those two providers.
        val uiMapper = SignInStateUiMapper(
            stringResProvider = stringResProvider,
            textStyleResourceProvider = textStyleProvider,
            imageResourceProvider = imageResourceProvider,
        )

        // profileStore is read from profileDI at the moment the store is built, which lets sign-in
        // work with the profile state ProfileDI exposes. A new Validators instance is created for
        // every store.
        return SignInFeature(
            preferenceRepository = preferenceRepository,
            authRepository = authRepository,
            accountRepository = accountRepository,
            stringResProvider = stringResProvider,
            analyticsManager = analyticsManager,
            analyticsMapper = SignInAnalyticsMapper(),
            profileStore = profileDI.profileStore,
            validators = Validators(),
        ).start(
            initialState = SignInFeature.buildInitialState(enableApple = allowApple),
        ).toStore { consumer: InputConsumer<SignInFeatureInput>, state: SignInFeatureState ->
            uiMapper.mapFrom(consumer, state)
        }
    }
}

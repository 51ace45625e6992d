/*
 * The origin in the state decides what SignIn does. For SignUp, reduce signs in with the e-mail
 * and password the origin carries. For Reset, produceEvent emits OpenSignIn with the origin's
 * e-mail and reduce changes nothing. A successful sign-in stores the token, tells the profile
 * store and opens the welcome screen, while a failure returns to DATA with an error message.
 * Analytics events carry the origin.
 */
package origins.clubapp.shared.viewflow.profile.signinprompt

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.profile.ProfileFeatureOutput
import origins.clubapp.shared.viewflow.profile.profile.ProfileState
import origins.clubapp.shared.viewflow.profile.signinprompt.mappers.SignInPromptAnalyticsMapper
import origins.clubapp.shared.viewflow.profile.signinprompt.models.SignInPromptOrigin
import origins.clubapp.shared.viewflow.profile.utils.loadCmd

/**
 * After a sign-up the new account is signed in from here and welcomed; after a reset the sign-in
 * screen opens with the e-mail.
 */
class SignInPromptFeature(
    private val authRepository: AuthRepository,
    private val preferenceRepository: PreferenceRepository,
    private val stringResProvider: StringResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: SignInPromptAnalyticsMapper,
    private val profileStore: Store<ProfileState, ProfileFeatureOutput>,
) : Feature<SignInPromptFeatureState, SignInPromptFeatureOutput, SignInPromptFeatureInput>() {

    override fun initialInputs(state: SignInPromptFeatureState): List<SignInPromptFeatureInput> = emptyList()

    override fun produceEvent(state: SignInPromptFeatureState, input: SignInPromptFeatureInput): SignInPromptFeatureOutput? {
        analyticsManager.trackEvent(analyticsMapper.mapFrom(input, state))
        return when (input) {
            // A SignUp origin produces no output here. Its result arrives later as
            // AuthDataReceived or SignInFailed.
            SignInPromptFeatureInput.Ui.SignIn ->
                if (state.origin is SignInPromptOrigin.Reset) SignInPromptFeatureOutput.OpenSignIn(state.origin.email) else null
            SignInPromptFeatureInput.Ui.BackHome -> SignInPromptFeatureOutput.OpenHome
            is SignInPromptFeatureInput.Internal.AuthDataReceived -> SignInPromptFeatureOutput.OpenWelcome
            is SignInPromptFeatureInput.Internal.SignInFailed ->
                SignInPromptFeatureOutput.ShowSignInError(stringResProvider.getProfileSigninpromptSigninError())
        }
    }

    override fun reduce(
        state: SignInPromptFeatureState,
        input: SignInPromptFeatureInput,
    ): Next2<SignInPromptFeatureState, SignInPromptFeatureInput> = when (input) {
        // The SignUp branch ignores taps during REFRESHING, so repeated taps start no second
        // request.
        SignInPromptFeatureInput.Ui.SignIn -> when (val origin = state.origin) {
            is SignInPromptOrigin.SignUp -> if (state.scene == Scene.REFRESHING) next(state) else {
                next(state.copy(scene = Scene.REFRESHING)) {
                    // The e-mail and password are sent exactly as the origin holds them. Unlike in
                    // SignInFeature, nothing is trimmed.
                    loadCmd(
                        authRepository.signIn(origin.email, origin.password),
                        onError = { SignInPromptFeatureInput.Internal.SignInFailed(it) },
                        onSuccess = { SignInPromptFeatureInput.Internal.AuthDataReceived(it) },
                    )
                }
            }
            is SignInPromptOrigin.Reset -> next(state)
        }
        is SignInPromptFeatureInput.Internal.AuthDataReceived -> {
            // Same order as in SignInFeature: the token is stored, then loggedIn() goes to the
            // profile store's current state, then the scene returns to DATA. No follow-up input is
            // needed, because produceEvent maps AuthDataReceived straight to OpenWelcome.
            preferenceRepository.setProfileTokenData(input.tokenData)
            profileStore.state.value.loggedIn()
            next(state.copy(scene = Scene.DATA))
        }
        is SignInPromptFeatureInput.Internal.SignInFailed -> next(state.copy(scene = Scene.DATA))
        // Navigation only. OpenHome comes from produceEvent.
        SignInPromptFeatureInput.Ui.BackHome -> next(state)
    }

    companion object {
        /**
         * Always starts in DATA. The origin stays fixed, since reduce only ever changes the scene.
         */
        fun buildInitialState(origin: SignInPromptOrigin) = SignInPromptFeatureState(scene = Scene.DATA, origin = origin)
    }
}

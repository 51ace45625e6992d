package origins.clubapp.shared.viewflow.profile.signin

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import com.dornemex.kmm.gaba.base.store.Store
import com.dornemex.resources.entity.toStringKMM
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AccountRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.util.nextInput
import origins.clubapp.shared.viewflow.profile.models.SocialSingInErrorType
import origins.clubapp.shared.viewflow.profile.models.SocialType
import origins.clubapp.shared.viewflow.profile.profile.ProfileFeatureOutput
import origins.clubapp.shared.viewflow.profile.profile.ProfileState
import origins.clubapp.shared.viewflow.profile.signin.mappers.SignInAnalyticsMapper
import origins.clubapp.shared.viewflow.profile.utils.Validators
import origins.clubapp.shared.viewflow.profile.utils.loadCmd

/**
 * Sign-in with e-mail and password (the e-mail is first looked up) or with a social network. The
 * session is stored and announced to the profile store before the account opens.
 */
class SignInFeature(
    private val preferenceRepository: PreferenceRepository,
    private val authRepository: AuthRepository,
    private val accountRepository: AccountRepository,
    private val stringResProvider: StringResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: SignInAnalyticsMapper,
    private val profileStore: Store<ProfileState, ProfileFeatureOutput>,
    private val validators: Validators,
) : Feature<SignInFeatureState, SignInFeatureOutput, SignInFeatureInput>() {

    override fun initialInputs(state: SignInFeatureState): List<SignInFeatureInput> = emptyList()

    override fun produceEvent(state: SignInFeatureState, input: SignInFeatureInput): SignInFeatureOutput? {
        analyticsManager.trackEvent(analyticsMapper.mapFrom(input, state))
        return when (input) {
            SignInFeatureInput.Ui.ResetPassword -> SignInFeatureOutput.OpenResetPassword
            SignInFeatureInput.Ui.SignUp -> SignInFeatureOutput.OpenSignUp
            SignInFeatureInput.Ui.Social.SignInWithFacebook -> SignInFeatureOutput.OpenSignInWithFacebook
            SignInFeatureInput.Ui.Social.SignInWithGoogle -> SignInFeatureOutput.OpenSignInWithGoogle
            SignInFeatureInput.Ui.Social.SignInWithApple -> SignInFeatureOutput.OpenSignInWithApple
            is SignInFeatureInput.Ui.Social.SignInFailed -> SignInFeatureOutput.ShowError(
                title = stringResProvider.getProfileSigninErrorSigninTitle(),
                message = when {
                    input.reason == SocialSingInErrorType.EMPTY_EMAIL && input.type == SocialType.APPLE ->
                        stringResProvider.getProfileSigninErrorSigninAppleEmailEmpty()
                    input.reason == SocialSingInErrorType.EMPTY_EMAIL ->
                        stringResProvider.getProfileSigninErrorSigninFacebookEmailEmpty()
                    else -> stringResProvider.getProfileSigninErrorSigninSocialMessage(input.type.title.toStringKMM())
                },
            )
            is SignInFeatureInput.Internal.ExistsEmailReceived -> if (input.exists) null else SignInFeatureOutput.ShowError(
                title = stringResProvider.getProfileSigninErrorSigninTitle(),
                message = stringResProvider.getProfileSigninErrorEmailNotFound(),
            )
            is SignInFeatureInput.Internal.SignInFailed -> SignInFeatureOutput.ShowError(
                title = stringResProvider.getProfileSigninErrorSigninTitle(),
                message = stringResProvider.getProfileSigninErrorSigninMessage(),
            )
            SignInFeatureInput.Internal.ProceedToAccount -> SignInFeatureOutput.OpenAccount
            else -> null
        }
    }

    override fun reduce(state: SignInFeatureState, input: SignInFeatureInput): Next2<SignInFeatureState, SignInFeatureInput> =
        when (input) {
            // Typing clears a shown error once the text differs from what was checked.
            is SignInFeatureInput.Ui.NotifyEmailChange -> next(
                state.copy(
                    email = input.email,
                    emailError = if (input.email == state.lastValidatedEmail) state.emailError else NONE,
                )
            )
            is SignInFeatureInput.Ui.ValidateEmail -> next(
                state.copy(
                    email = input.email,
                    lastValidatedEmail = input.email,
                    emailError = validators.validateEmail(input.email),
                )
            )
            is SignInFeatureInput.Ui.NotifyPasswordChange -> next(
                state.copy(password = input.password, passwordError = if (input.password.isEmpty()) state.passwordError else NONE)
            )
            // The sign-in form only asks for a password, whatever its length.
            is SignInFeatureInput.Ui.ValidatePassword -> next(
                state.copy(
                    password = input.password,
                    passwordError = if (input.password.isEmpty()) EMPTY else NONE,
                )
            )
            SignInFeatureInput.Ui.SignIn -> if (state.allowSignIn && state.scene != Scene.REFRESHING) {
                next(state.copy(scene = Scene.REFRESHING)) {
                    loadCmd(
                        accountRepository.existsAccount(state.email!!.trim()),
                        onError = { SignInFeatureInput.Internal.SignInFailed(it) },
                        onSuccess = { SignInFeatureInput.Internal.ExistsEmailReceived(it) },
                    )
                }
            } else next(state)
            is SignInFeatureInput.Internal.ExistsEmailReceived -> if (input.exists) {
                next(state) {
                    loadCmd(
                        authRepository.signIn(state.email!!.trim(), state.password!!),
                        onError = { SignInFeatureInput.Internal.SignInFailed(it) },
                        onSuccess = { SignInFeatureInput.Internal.AuthDataReceived(it) },
                    )
                }
            } else next(state.copy(scene = Scene.DATA))
            is SignInFeatureInput.Ui.Social.SignInWithGoogleFinished ->
                signInSocial(state, SocialType.GOOGLE, input.forename, input.surname, input.email, input.providerKey, input.avatarUrl)
            is SignInFeatureInput.Ui.Social.SignInWithFacebookFinished ->
                signInSocial(state, SocialType.FACEBOOK, input.forename, input.surname, input.email, input.providerKey, input.avatarUrl)
            is SignInFeatureInput.Ui.Social.SignInWithAppleFinished ->
                signInSocial(state, SocialType.APPLE, input.forename, input.surname, input.email, input.providerKey, input.avatarUrl)
            is SignInFeatureInput.Internal.AuthDataReceived -> {
                preferenceRepository.setProfileTokenData(input.tokenData)
                profileStore.state.value.loggedIn()
                nextInput(state.copy(scene = Scene.DATA), SignInFeatureInput.Internal.ProceedToAccount)
            }
            is SignInFeatureInput.Internal.SignInFailed,
            is SignInFeatureInput.Ui.Social.SignInFailed,
            SignInFeatureInput.Ui.CancelSignIn -> next(state.copy(scene = Scene.DATA))
            // The social SDK screens take over until they report back.
            SignInFeatureInput.Ui.Social.SignInWithFacebook,
            SignInFeatureInput.Ui.Social.SignInWithGoogle,
            SignInFeatureInput.Ui.Social.SignInWithApple -> next(state.copy(scene = Scene.REFRESHING))
            SignInFeatureInput.Ui.ResetPassword,
            SignInFeatureInput.Ui.SignUp,
            SignInFeatureInput.Internal.ProceedToAccount -> next(state)
        }

    private fun signInSocial(
        state: SignInFeatureState,
        type: SocialType,
        forename: String?,
        surname: String?,
        email: String?,
        providerKey: String,
        avatarUrl: String?,
    ): Next2<SignInFeatureState, SignInFeatureInput> {
        preferenceRepository.setProfileAvatarUrl(avatarUrl)
        return next(state.copy(scene = Scene.REFRESHING)) {
            loadCmd(
                authRepository.signInSocial(type, forename, surname, email, providerKey),
                onError = { SignInFeatureInput.Internal.SignInFailed(it) },
                onSuccess = { SignInFeatureInput.Internal.AuthDataReceived(it) },
            )
        }
    }

    companion object {
        private val NONE = origins.clubapp.shared.viewflow.profile.utils.ValidationError.NONE
        private val EMPTY = origins.clubapp.shared.viewflow.profile.utils.ValidationError.EMPTY

        fun buildInitialState(enableApple: Boolean): SignInFeatureState = SignInFeatureState(
            scene = Scene.DATA,
            socials = listOfNotNull(SocialType.FACEBOOK, SocialType.GOOGLE, SocialType.APPLE.takeIf { enableApple }),
        )
    }
}

/**
 * The network's name as the error messages show it.
 */
internal val SocialType.title: String
    get() = name.lowercase().replaceFirstChar { it.uppercase() }

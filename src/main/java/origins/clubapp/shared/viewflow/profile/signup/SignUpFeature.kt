/*
 * Drives the e-mail and social sign-up form: reduce keeps every typed value and its validation
 * error in SignUpFeatureState, while produceEvent turns the same inputs into one-off outputs such
 * as navigation or an error dialog. Pressing sign up re-validates the required fields, asks the
 * account repository whether the e-mail exists and only then registers; a created account ends in
 * OpenSignInPrompt with the trimmed e-mail and the password as typed. A finished social sign-up
 * goes through the auth repository, its token is stored in preferences and OpenAccount is emitted.
 * The scene is REFRESHING from a request until its result or failure input sets it back to DATA.
 */
package origins.clubapp.shared.viewflow.profile.signup

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import com.dornemex.kmm.gaba.base.store.Store
import com.dornemex.resources.entity.toStringKMM
import korlibs.time.DateFormat
import korlibs.time.DateTimeTz
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AccountRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.domain.repositories.profile.UserRepository
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.util.nextInput
import origins.clubapp.shared.viewflow.profile.models.SocialType
import origins.clubapp.shared.viewflow.profile.profile.ProfileFeatureOutput
import origins.clubapp.shared.viewflow.profile.profile.ProfileState
import origins.clubapp.shared.viewflow.profile.signin.title
import origins.clubapp.shared.viewflow.profile.signup.SignUpFeatureInput.Internal
import origins.clubapp.shared.viewflow.profile.signup.SignUpFeatureInput.SignUpErrorType
import origins.clubapp.shared.viewflow.profile.signup.SignUpFeatureInput.Ui
import origins.clubapp.shared.viewflow.profile.signup.mappers.SignUpAnalyticsMapper
import origins.clubapp.shared.viewflow.profile.utils.ValidationError
import origins.clubapp.shared.viewflow.profile.utils.Validators
import origins.clubapp.shared.viewflow.profile.utils.loadCmd

/**
 * Sign-up: the names, e-mail, passwords and the terms are required; the e-mail must be new. The
 * new account is then signed in by the sign-in prompt. A social sign-up signs in at once.
 */
class SignUpFeature(
    private val preferenceRepository: PreferenceRepository,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val accountRepository: AccountRepository,
    private val stringResProvider: StringResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: SignUpAnalyticsMapper,
    private val profileStore: Store<ProfileState, ProfileFeatureOutput>,
    private val validators: Validators,
) : Feature<SignUpFeatureState, SignUpFeatureOutput, SignUpFeatureInput>() {

    /**
     * Pattern for the birth date text kept in state and sent on registration: two-digit day,
     * two-digit month, four-digit year, so 5 March 2001 becomes 05/03/2001.
     */
    private val birthDateFormat = DateFormat("dd/MM/yyyy")

    /**
     * No work starts on its own; every step waits for an input from the form.
     */
    override fun initialInputs(state: SignUpFeatureState): List<SignUpFeatureInput> = emptyList()

    override fun produceEvent(state: SignUpFeatureState, input: SignUpFeatureInput): SignUpFeatureOutput? {
        // Every input goes to the analytics mapper first; it names an event only for the six user
        // actions it lists and gives null for all others.
        analyticsManager.trackEvent(analyticsMapper.mapFrom(input, state))
        // The calls named error below go to the private helper that builds a ShowError output, so
        // nothing is thrown here. Inputs not listed, such as field edits and validations, produce
        // no output.
        return when (input) {
            Ui.SignIn -> SignUpFeatureOutput.OpenSignIn
            Ui.OpenTC -> SignUpFeatureOutput.OpenTC
            Ui.Social.SignUpWithApple -> SignUpFeatureOutput.OpenSignUpWithApple
            Ui.Social.SignUpWithFacebook -> SignUpFeatureOutput.OpenSignUpWithFacebook
            Ui.Social.SignUpWithGoogle -> SignUpFeatureOutput.OpenSignUpWithGoogle
            is Ui.Social.SignUpFailed -> error(stringResProvider.getProfileSignupErrorSignupSocialMessage(input.type.title.toStringKMM()))
            is Internal.ExistsEmailReceived ->
                if (input.exists) error(stringResProvider.getProfileSignupErrorEmailAlreadyExists()) else null
            is Internal.SignUpFailed -> error(
                when (input.errorType) {
                    SignUpErrorType.MANDATORY_FIELDS -> stringResProvider.getProfileSignupErrorFillMandatoryFields()
                    SignUpErrorType.EXTERNAL -> stringResProvider.getProfileSigninErrorSigninMessage()
                }
            )
            // Reached only after registration succeeded, and registration already read both values
            // with !!, so they are set here; the e-mail is trimmed as it was for registration, the
            // password is passed exactly as typed.
            Internal.ProceedToSignInPrompt -> SignUpFeatureOutput.OpenSignInPrompt(state.email!!.trim(), state.password!!)
            // Follows a social sign-in once its token is stored.
            Internal.ProceedToHome -> SignUpFeatureOutput.OpenAccount
            else -> null
        }
    }

    /**
     * Every error dialog from this form carries the same sign-up title; only the message differs.
     */
    private fun error(message: com.dornemex.resources.entity.StringKMM) =
        SignUpFeatureOutput.ShowError(stringResProvider.getProfileSignupErrorSignupTitle(), message)

    /**
     * Edits and validations only copy state; steps that reach a repository return a command in
     * next's trailing block, whose onError and onSuccess lambdas build the Internal input that
     * comes back. A Notify edit of the e-mail or either password clears its shown error unless the
     * value equals the last validated one: with an error shown after validating "", typing "a"
     * gives NONE, and deleting back to "" shows the old error again.
     */
    override fun reduce(state: SignUpFeatureState, input: SignUpFeatureInput): Next2<SignUpFeatureState, SignUpFeatureInput> =
        when (input) {
            is Ui.NotifyForenameChange -> next(state.copy(forename = input.name))
            is Ui.NotifySurnameChange -> next(state.copy(surname = input.name))
            is Ui.NotifyEmailChange -> next(
                state.copy(email = input.email, emailError = keep(state.emailError, input.email, state.lastValidatedEmail))
            )
            is Ui.NotifyPasswordChange -> next(
                state.copy(password = input.password, passwordError = keep(state.passwordError, input.password, state.lastValidatedPassword))
            )
            is Ui.NotifyConfirmPasswordChange -> next(
                state.copy(
                    confirmPassword = input.password,
                    confirmPasswordError = keep(state.confirmPasswordError, input.password, state.lastValidatedConfirmPassword),
                )
            )
            is Ui.NotifyPhoneChange -> next(state.copy(phoneNumber = input.phoneNumber))
            is Ui.NotifyAddressChange -> next(state.copy(address = input.address))
            is Ui.NotifyCountryChange -> next(state.copy(country = input.country))
            is Ui.NotifyPostalCodeChange -> next(state.copy(postalCode = input.postalCode))
            is Ui.NotifyBirthDateChange -> next(state.copy(birthDate = format(input.date), dateOfBirthMillis = input.date))
            is Ui.ValidateForename -> next(
                state.copy(forename = input.name, lastValidatedForename = input.name, forenameError = validators.validateForename(input.name))
            )
            is Ui.ValidateSurname -> next(
                state.copy(surname = input.name, lastValidatedSurname = input.name, surnameError = validators.validateSurname(input.name))
            )
            is Ui.ValidateEmail -> next(
                state.copy(email = input.email, lastValidatedEmail = input.email, emailError = validators.validateEmail(input.email))
            )
            // A new password is checked against the confirmation already typed, too.
            is Ui.ValidatePassword -> next(
                state.copy(
                    password = input.password,
                    lastValidatedPassword = input.password,
                    passwordError = validators.validatePassword(input.password),
                    confirmPasswordError = state.confirmPassword?.takeIf { it.isNotEmpty() }
                        ?.let { validators.validateConfirmPassword(input.password, it) } ?: state.confirmPasswordError,
                )
            )
            is Ui.ValidateConfirmPassword -> next(
                state.copy(
                    confirmPassword = input.password,
                    lastValidatedConfirmPassword = input.password,
                    confirmPasswordError = validators.validateConfirmPassword(state.password, input.password),
                )
            )
            is Ui.ValidatePhoneNumber -> next(
                state.copy(
                    phoneNumber = input.phoneNumber,
                    lastValidatedPhoneNumber = input.phoneNumber,
                    phoneNumberError = validators.validatePhone(input.phoneNumber),
                )
            )
            is Ui.ValidateAddress -> next(
                state.copy(
                    address = input.address,
                    lastValidatedPostalAddress = input.address,
                    addressError = validators.validateAddress(input.address),
                )
            )
            is Ui.ValidateCountry -> next(
                state.copy(
                    country = input.country,
                    lastValidatedPostalCountry = input.country,
                    countryError = validators.validateCountry(input.country),
                )
            )
            is Ui.ValidatePostalCode -> next(
                state.copy(
                    postalCode = input.postalCode,
                    lastValidatedPostalCode = input.postalCode,
                    postalCodeError = validators.validatePostalCode(input.postalCode),
                )
            )
            is Ui.ValidateBirthDate -> format(input.date).let { date ->
                next(
                    state.copy(
                        birthDate = date,
                        dateOfBirthMillis = input.date,
                        lastValidatedBirthDate = date,
                        birthDateError = validators.validateValidBirthday(date),
                    )
                )
            }
            is Ui.AcceptTC -> next(state.copy(acceptedTC = input.accept))
            is Ui.AcceptNewsletter -> next(state.copy(acceptedNewsletter = input.accept))
            is Ui.AcceptPromotions -> next(state.copy(acceptedPromotions = input.accept))
            // A tap while the lookup or registration runs is ignored inside signUp.
            Ui.SignUp -> signUp(state)
            is Internal.ExistsEmailReceived -> if (input.exists) {
                // The e-mail is taken: the form is shown again, and produceEvent raises the
                // already-exists dialog for this same input.
                next(state.copy(scene = Scene.DATA))
            } else next(state) {
                // A new e-mail is registered while the scene stays REFRESHING. Names and e-mail
                // are trimmed, the password is sent as typed, and blank optional fields become
                // null, so "  " as a phone number is sent as no number. The birth date goes as the
                // dd/MM/yyyy text.
                loadCmd(
                    userRepository.register(
                        forename = state.forename!!.trim(),
                        surname = state.surname!!.trim(),
                        email = state.email!!.trim(),
                        password = state.password!!,
                        phoneNumber = state.phoneNumber?.ifBlank { null },
                        address = state.address?.ifBlank { null },
                        country = state.country?.ifBlank { null },
                        postalCode = state.postalCode?.ifBlank { null },
                        birthDate = state.birthDate,
                        newsletter = state.acceptedNewsletter,
                        promotions = state.acceptedPromotions,
                    ),
                    onError = { Internal.SignUpFailed(it) },
                    onSuccess = { Internal.AccountCreated(it) },
                )
            }
            is Internal.AccountCreated -> nextInput(state.copy(scene = Scene.DATA), Internal.ProceedToSignInPrompt)
            is Internal.AuthDataReceived -> {
                // Social sign-in succeeded: the token is saved in preferences before loggedIn is
                // called on the profile store's current state, and the follow-up ProceedToHome
                // yields OpenAccount.
                preferenceRepository.setProfileTokenData(input.tokenData)
                profileStore.state.value.loggedIn()
                nextInput(state.copy(scene = Scene.DATA), Internal.ProceedToHome)
            }
            is Ui.Social.SignUpWithGoogleFinished ->
                signUpSocial(state, SocialType.GOOGLE, input.forename, input.surname, input.email, input.providerKey, input.avatarUrl)
            is Ui.Social.SignUpWithFacebookFinished ->
                signUpSocial(state, SocialType.FACEBOOK, input.forename, input.surname, input.email, input.providerKey, input.avatarUrl)
            is Ui.Social.SignUpWithAppleFinished ->
                signUpSocial(state, SocialType.APPLE, input.forename, input.surname, input.email, input.providerKey, input.avatarUrl)
            // A social button shows the loading scene at once while produceEvent opens the
            // provider for the same input; the Finished, SignUpFailed or CancelSignUp input below
            // ends it.
            Ui.Social.SignUpWithApple,
            Ui.Social.SignUpWithFacebook,
            Ui.Social.SignUpWithGoogle -> next(state.copy(scene = Scene.REFRESHING))
            is Internal.SignUpFailed,
            is Ui.Social.SignUpFailed,
            Ui.CancelSignUp -> next(state.copy(scene = Scene.DATA))
            // These only lead to an output, or to none for Internal.SignIn, so the state is left
            // as it is.
            Ui.SignIn,
            Ui.OpenTC,
            Internal.SignIn,
            Internal.ProceedToSignInPrompt,
            Internal.ProceedToHome -> next(state)
        }

    /**
     * Every required field is checked again; the e-mail is then looked up, and only a new one is
     * registered.
     */
    private fun signUp(state: SignUpFeatureState): Next2<SignUpFeatureState, SignUpFeatureInput> {
        // The five required fields are validated on a copy, with unset values checked as empty
        // text, so a field the user never touched gets whatever error empty text yields.
        val checked = state.copy(
            forenameError = validators.validateForename(state.forename.orEmpty()),
            surnameError = validators.validateSurname(state.surname.orEmpty()),
            emailError = validators.validateEmail(state.email.orEmpty()),
            passwordError = validators.validatePassword(state.password.orEmpty()),
            confirmPasswordError = validators.validateConfirmPassword(state.password, state.confirmPassword.orEmpty()),
        )
        // Phone, address, country, postal code and birth date are not re-validated here; only
        // allowSignUp on the re-checked copy and the two name checks decide.
        val valid = checked.allowSignUp && checked.forenameError.isNone() && checked.surnameError.isNone()
        return when {
            // Checked first, so a second tap while a request runs starts no second request and
            // drops the re-checked errors.
            state.scene == Scene.REFRESHING -> next(state)
            // The re-checked errors stay on screen; the follow-up SignUpFailed sets the scene to
            // DATA and produceEvent shows the fill-mandatory-fields message.
            !valid -> nextInput(checked, Internal.SignUpFailed(IllegalArgumentException("Mandatory fields"), SignUpErrorType.MANDATORY_FIELDS))
            else -> next(checked.copy(scene = Scene.REFRESHING)) {
                // The lookup uses the trimmed e-mail, the same value registration will send.
                loadCmd(
                    accountRepository.existsAccount(state.email!!.trim()),
                    onError = { Internal.SignUpFailed(it) },
                    onSuccess = { Internal.ExistsEmailReceived(it) },
                )
            }
        }
    }

    /**
     * Shared by the three providers: the provider's name, e-mail and key are signed in through the
     * auth repository, and success arrives as AuthDataReceived.
     */
    private fun signUpSocial(
        state: SignUpFeatureState,
        type: SocialType,
        forename: String?,
        surname: String?,
        email: String?,
        providerKey: String,
        avatarUrl: String?,
    ): Next2<SignUpFeatureState, SignUpFeatureInput> {
        // The avatar address is written before the sign-in request is sent, whatever its outcome.
        preferenceRepository.setProfileAvatarUrl(avatarUrl)
        return next(state.copy(scene = Scene.REFRESHING)) {
            loadCmd(
                authRepository.signInSocial(type, forename, surname, email, providerKey),
                onError = { Internal.SignUpFailed(it) },
                onSuccess = { Internal.AuthDataReceived(it) },
            )
        }
    }

    // A shown error stays while the value is still the one that was checked.
    private fun keep(error: ValidationError, value: String, lastValidated: String?) =
        if (value == lastValidated) error else ValidationError.NONE

    /**
     * Turns the input's epoch milliseconds into dd/MM/yyyy text through korlibs
     * DateTimeTz.fromUnix; callers keep both the text and the raw milliseconds in state.
     */
    private fun format(millis: Long): String = birthDateFormat.format(DateTimeTz.fromUnix(millis))

    companion object {
        // Facebook and Google are always offered; Apple is added last only when enableApple is
        // true, so false gives [FACEBOOK, GOOGLE].
        fun initialState(enableApple: Boolean): SignUpFeatureState = SignUpFeatureState(
            scene = Scene.DATA,
            socials = listOfNotNull(SocialType.FACEBOOK, SocialType.GOOGLE, SocialType.APPLE.takeIf { enableApple }),
        )
    }
}

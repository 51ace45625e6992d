/*
 * Forwards every action of the sign-up screen to the current store state and maps that state into
 * SignUpUi. Each text field has a Changed call per edit and a FocusChange call that goes through
 * confirm. The birth date is changed and confirmed together. Social sign-up results arrive as
 * SocialSignInData and are unpacked into the store's calls.
 */
package origins.clubapp.profile.signup

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.profile.entity.SocialItemUi
import origins.clubapp.profile.signup.entity.SignUpUi
import origins.clubapp.profile.utils.SocialSignInData
import origins.clubapp.shared.viewflow.profile.signup.SignUpFeatureOutput
import origins.clubapp.shared.viewflow.profile.signup.SignUpUiState

/**
 * A field's value is checked when it loses focus; typing only reports it.
 */
internal class SignUpViewModel(
    store: Store<SignUpUiState, SignUpFeatureOutput>
) : Gaba3UiStateViewModel<SignUpUi, SignUpUiState, SignUpFeatureOutput>(store) {

    /**
     * The button's enabled flag comes from allDataValid in mapUi; this call does not check it
     * again.
     */
    fun signUpClicked() = storeState.signUp()
    fun signInClicked() = storeState.signIn()
    fun tcClick() = storeState.openTC()
    /**
     * The checkbox's new state is passed through, so unchecking sends false.
     */
    fun tcCheckClick(checked: Boolean) = storeState.acceptTC(checked)
    fun newsletterCheckClick(checked: Boolean) = storeState.acceptNewsletter(checked)
    fun promotionsCheckClick(checked: Boolean) = storeState.acceptPromotions(checked)
    fun cancelSignUp() = storeState.cancelSignUp()

    fun forenameChanged(value: String) = storeState.forenameChanged(value)
    /**
     * For example, leaving the forename field while it holds "Ann" calls forenameConfirmed("Ann"),
     * and gaining focus calls nothing.
     */
    fun forenameFocusChange(hasFocus: Boolean, value: String) = confirm(hasFocus) { storeState.forenameConfirmed(value) }
    fun surnameChanged(value: String) = storeState.surnameChanged(value)
    fun surnameFocusChange(hasFocus: Boolean, value: String) = confirm(hasFocus) { storeState.surnameConfirmed(value) }
    fun emailChanged(value: String) = storeState.emailChanged(value)
    fun emailFocusChange(hasFocus: Boolean, value: String) = confirm(hasFocus) { storeState.emailConfirmed(value) }
    fun passwordChanged(value: String) = storeState.passwordChanged(value)
    fun passwordFocusChange(hasFocus: Boolean, value: String) = confirm(hasFocus) { storeState.passwordConfirmed(value) }
    fun confirmPasswordChanged(value: String) = storeState.confirmPasswordChanged(value)
    fun confirmPasswordFocusChange(hasFocus: Boolean, value: String) = confirm(hasFocus) { storeState.confirmPasswordConfirmed(value) }
    fun phoneNumberChanged(value: String) = storeState.phoneNumberChanged(value)
    fun phoneNumberFocusChange(hasFocus: Boolean, value: String) = confirm(hasFocus) { storeState.phoneNumberConfirmed(value) }
    /**
     * The postal address uses the store's address calls, and the postal country below uses its
     * country calls.
     */
    fun postalAddressChanged(value: String) = storeState.addressChanged(value)
    fun postalAddressFocusChange(hasFocus: Boolean, value: String) = confirm(hasFocus) { storeState.addressConfirmed(value) }
    fun postalCodeChanged(value: String) = storeState.postalCodeChanged(value)
    fun postalCodeFocusChange(hasFocus: Boolean, value: String) = confirm(hasFocus) { storeState.postalCodeConfirmed(value) }
    fun postalCountryChanged(value: String) = storeState.countryChanged(value)
    fun postalCountryFocusChange(hasFocus: Boolean, value: String) = confirm(hasFocus) { storeState.countryConfirmed(value) }

    // A picked date is complete, so it is checked at once.
    fun birthDateChanged(millis: Long) {
        // Both calls get the same millis, Changed first and then Confirmed.
        storeState.birthDateChanged(millis)
        storeState.birthDateConfirmed(millis)
    }

    /**
     * The store call takes its arguments by position: e-mail, first name, last name, provider
     * account id, then the picture URL, which may be null.
     */
    fun gotDataFromGoogle(data: SocialSignInData) =
        storeState.signUpGoogleFinished(data.email, data.firstName, data.lastName, data.socialProviderAccountId, data.pictureUrl)

    /**
     * The failure carries no detail to the store.
     */
    fun failedToGetDataFromGoogle() = storeState.signUpGoogleFailed()

    /**
     * Same argument order as the Google call above.
     */
    fun gotDataFromFacebook(data: SocialSignInData) =
        storeState.signUpFacebookFinished(data.email, data.firstName, data.lastName, data.socialProviderAccountId, data.pictureUrl)

    fun failedToGetDataFromFacebook() = storeState.signUpFacebookFailed()

    /**
     * Being inline, the lambda's body is placed at each call site instead of being created as an
     * object on every focus change.
     */
    private inline fun confirm(hasFocus: Boolean, block: () -> Unit) {
        if (!hasFocus) block()
    }

    /**
     * A few names change here: allDataValid becomes isSignInEnabled, and the birthDate fields
     * become birthDay. Each social entry gets a new click lambda on every mapping, and that lambda
     * calls signUpSocial with the entry's type.
     */
    override fun mapUi(state: SignUpUiState) = SignUpUi(
        scene = state.scene,
        isSignInEnabled = state.allDataValid,
        signUpButtonTitle = state.signUpButtonTitle,
        forenameTitle = state.forenameTitle,
        forenameValue = state.forenameValue,
        forenameError = state.forenameError,
        surnameTitle = state.surnameTitle,
        surnameValue = state.surnameValue,
        surnameError = state.surnameError,
        emailTitle = state.emailTitle,
        emailValue = state.emailValue,
        emailError = state.emailError,
        passwordTitle = state.passwordTitle,
        passwordValue = state.passwordValue,
        passwordError = state.passwordError,
        confirmPasswordTitle = state.confirmPasswordTitle,
        confirmPasswordValue = state.confirmPasswordValue,
        confirmPasswordError = state.confirmPasswordError,
        phoneNumberTitle = state.phoneNumberTitle,
        phoneNumberValue = state.phoneNumberValue,
        phoneNumberError = state.phoneNumberError,
        postalAddressTitle = state.postalAddressTitle,
        postalAddressValue = state.postalAddressValue,
        postalAddressError = state.postalAddressError,
        postalCodeTitle = state.postalCodeTitle,
        postalCodeValue = state.postalCodeValue,
        postalCodeError = state.postalCodeError,
        postalCountryTitle = state.postalCountryTitle,
        postalCountryValue = state.postalCountryValue,
        postalCountryError = state.postalCountryError,
        birthDayTitle = state.birthDateTitle,
        birthDayValue = state.birthDateValue,
        birthDateError = state.birthDateError,
        dateOfBirthMillis = state.dateOfBirthMillis,
        socialItems = state.socials.map { social -> SocialItemUi(social.icon) { storeState.signUpSocial(social.type) } },
    )
}

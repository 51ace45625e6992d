/*
 * Immutable snapshot of the sign-up screen. Each input has a title, a current value that may be
 * null, and an error label, and the birth date also carries its nullable millis. isSignInEnabled
 * is the enabled flag of the sign-up button. socialItems hold the providers, each with its click
 * action.
 */
package origins.clubapp.profile.signup.entity

import origins.clubapp.profile.entity.SocialItemUi
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

data class SignUpUi(
    val scene: Scene,
    val isSignInEnabled: Boolean,
    val signUpButtonTitle: LabelClubApp,
    val forenameTitle: LabelClubApp,
    val forenameValue: String?,
    val forenameError: LabelClubApp,
    val surnameTitle: LabelClubApp,
    val surnameValue: String?,
    val surnameError: LabelClubApp,
    val emailTitle: LabelClubApp,
    val emailValue: String?,
    val emailError: LabelClubApp,
    val passwordTitle: LabelClubApp,
    val passwordValue: String?,
    val passwordError: LabelClubApp,
    val confirmPasswordTitle: LabelClubApp,
    val confirmPasswordValue: String?,
    val confirmPasswordError: LabelClubApp,
    val phoneNumberTitle: LabelClubApp,
    val phoneNumberValue: String?,
    val phoneNumberError: LabelClubApp,
    val postalAddressTitle: LabelClubApp,
    val postalAddressValue: String?,
    val postalAddressError: LabelClubApp,
    val postalCodeTitle: LabelClubApp,
    val postalCodeValue: String?,
    val postalCodeError: LabelClubApp,
    val postalCountryTitle: LabelClubApp,
    val postalCountryValue: String?,
    val postalCountryError: LabelClubApp,
    val birthDayTitle: LabelClubApp,
    val birthDayValue: String?,
    val birthDateError: LabelClubApp,
    val dateOfBirthMillis: Long?,
    val socialItems: List<SocialItemUi>,
)

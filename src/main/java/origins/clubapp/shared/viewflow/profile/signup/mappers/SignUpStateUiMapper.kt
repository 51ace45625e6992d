/*
 * Builds the sign-up screen's UI state from the feature state on each call: every field gets a
 * title from the string resources, its current value and an error label made by ErrorLabels, and
 * the consumer is passed along so the screen can send inputs back to the feature. Nothing is
 * validated here; the mapper only reads what reduce already stored.
 */
package origins.clubapp.shared.viewflow.profile.signup.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.profile.signin.mappers.socialUi
import origins.clubapp.shared.viewflow.profile.signup.SignUpFeatureInput
import origins.clubapp.shared.viewflow.profile.signup.SignUpFeatureState
import origins.clubapp.shared.viewflow.profile.signup.SignUpUiState
import origins.clubapp.shared.viewflow.profile.utils.ErrorLabels

/**
 * The text-style provider serves only the sign-up button and the image provider only the social
 * entries.
 */
class SignUpStateUiMapper(
    private val stringResProvider: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider,
    private val imageResourceProvider: ImageResourceProvider,
) {
    /**
     * One ErrorLabels for the mapper's lifetime, built on the same string provider, turns each
     * stored error code into this form's text.
     */
    private val errors = ErrorLabels(stringResProvider)

    fun mapFrom(consumer: InputConsumer<SignUpFeatureInput>, state: SignUpFeatureState) = with(stringResProvider) {
        // allowSignUp feeds both the button style, enabled or disabled, and allDataValid, so the
        // two always agree. The birth date goes out twice, as the dd/MM/yyyy text and as raw
        // milliseconds, and the postal fields are renamed postalAddress and postalCountry on the
        // UI side.
        SignUpUiState(
            scene = state.scene,
            forenameTitle = LabelClubApp(getProfileSignupForenameTitle()),
            surnameTitle = LabelClubApp(getProfileSignupSurnameTitle()),
            emailTitle = LabelClubApp(getProfileSignupEmailTitle()),
            passwordTitle = LabelClubApp(getProfileSignupPasswordTitle()),
            confirmPasswordTitle = LabelClubApp(getProfileSignupConfirmPasswordTitle()),
            forenameError = errors.forename(state.forenameError),
            surnameError = errors.surname(state.surnameError),
            emailError = errors.email(state.emailError),
            passwordError = errors.password(state.passwordError),
            confirmPasswordError = errors.confirmPassword(state.confirmPasswordError),
            signUpButtonTitle = LabelClubApp(
                getProfileSignupSignupBtn(),
                if (state.allowSignUp) textStyleResourceProvider.profilePositiveActionEnabledBtn
                else textStyleResourceProvider.profilePositiveActionDisabledBtn,
            ),
            isTCAccepted = state.acceptedTC,
            isNewsletterAccepted = state.acceptedNewsletter,
            isPromotionsAccepted = state.acceptedPromotions,
            socials = state.socials.map { socialUi(it, imageResourceProvider) },
            allDataValid = state.allowSignUp,
            forenameValue = state.forename,
            surnameValue = state.surname,
            emailValue = state.email,
            passwordValue = state.password,
            confirmPasswordValue = state.confirmPassword,
            phoneNumberValue = state.phoneNumber,
            postalAddressValue = state.address,
            postalCountryValue = state.country,
            postalCodeValue = state.postalCode,
            phoneNumberTitle = LabelClubApp(getProfileSignupPhoneNumberTitle()),
            postalAddressTitle = LabelClubApp(getProfileSignupPostalAddressTitle()),
            postalCountryTitle = LabelClubApp(getProfileSignupPostalCountryTitle()),
            postalCodeTitle = LabelClubApp(getProfileSignupPostalCodeTitle()),
            phoneNumberError = errors.phone(state.phoneNumberError),
            postalAddressError = errors.address(state.addressError),
            postalCountryError = errors.country(state.countryError),
            postalCodeError = errors.postalCode(state.postalCodeError),
            birthDateTitle = LabelClubApp(getProfileMyBirthdayTitle()),
            birthDateValue = state.birthDate,
            birthDateError = errors.birthDate(state.birthDateError),
            dateOfBirthMillis = state.dateOfBirthMillis,
            consumer = consumer,
        )
    }
}

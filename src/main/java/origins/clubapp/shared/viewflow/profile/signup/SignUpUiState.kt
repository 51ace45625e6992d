/*
 * Holds a read-only snapshot of the sign-up screen (field titles, error labels, current values,
 * consent flags, social options and an overall validity flag) and turns each user action into a
 * SignUpFeatureInput sent through the private consumer. Every method builds exactly one input and
 * passes it to consumer.proceed. No method changes this object's fields, so updated titles, errors
 * or flags can only appear in a later instance. Most form fields come as a pair: a Changed method
 * that sends a Notify input while the user edits, and a Confirmed method that sends a Validate
 * input. Social sign-up runs in two steps: signUpSocial starts a provider, and the platform side
 * then reports back through that provider's Finished or Failed method.
 */
package origins.clubapp.shared.viewflow.profile.signup

import com.galvimex.rooibos.Swift
import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.profile.models.SocialType
import origins.clubapp.shared.viewflow.profile.models.SocialUi

/**
 * Because this is a data class, equality and copy cover every constructor property, including the
 * private consumer. Two snapshots with the same visible values but different consumers therefore
 * compare as unequal.
 */
@Swift
data class SignUpUiState(
    val scene: Scene,
    val forenameTitle: LabelClubApp,
    val surnameTitle: LabelClubApp,
    val emailTitle: LabelClubApp,
    val passwordTitle: LabelClubApp,
    val confirmPasswordTitle: LabelClubApp,
    val forenameError: LabelClubApp,
    val surnameError: LabelClubApp,
    val emailError: LabelClubApp,
    val passwordError: LabelClubApp,
    val confirmPasswordError: LabelClubApp,
    val signUpButtonTitle: LabelClubApp,
    val isTCAccepted: Boolean,
    val isNewsletterAccepted: Boolean,
    val isPromotionsAccepted: Boolean,
    val socials: List<SocialUi>,
    val allDataValid: Boolean,
    val forenameValue: String?,
    val surnameValue: String?,
    val emailValue: String?,
    val passwordValue: String?,
    val confirmPasswordValue: String?,
    val phoneNumberValue: String?,
    val postalAddressValue: String?,
    val postalCountryValue: String?,
    val postalCodeValue: String?,
    val phoneNumberTitle: LabelClubApp,
    val postalAddressTitle: LabelClubApp,
    val postalCountryTitle: LabelClubApp,
    val postalCodeTitle: LabelClubApp,
    val phoneNumberError: LabelClubApp,
    val postalAddressError: LabelClubApp,
    val postalCountryError: LabelClubApp,
    val postalCodeError: LabelClubApp,
    val birthDateTitle: LabelClubApp,
    val birthDateValue: String?,
    val birthDateError: LabelClubApp,
    val dateOfBirthMillis: Long?,
    private val consumer: InputConsumer<SignUpFeatureInput>
) {

    /**
     * SignUp carries no field values itself, so nothing read from this snapshot's value properties
     * is submitted by this call.
     */
    @Swift
    fun signUp() {
        consumer.proceed(SignUpFeatureInput.Ui.SignUp)
    }

		/**
		 * The Confirmed methods send the raw text for validation. Error labels such as
		 * forenameError change only when the feature publishes a new state, not on this object.
		 */
		@Swift
    fun forenameConfirmed(forename: String) {
        consumer.proceed(SignUpFeatureInput.Ui.ValidateForename(forename))
    }

		@Swift
    fun surnameConfirmed(surname: String) {
        consumer.proceed(SignUpFeatureInput.Ui.ValidateSurname(surname))
    }

		@Swift
    fun emailConfirmed(email: String) {
        consumer.proceed(SignUpFeatureInput.Ui.ValidateEmail(email))
    }

    /**
     * The Changed methods report edits in progress and are separate inputs from the Validate ones.
     * A caller that wants an error shown must also call the matching Confirmed method.
     */
    @Swift
    fun forenameChanged(forename: String) {
        consumer.proceed(SignUpFeatureInput.Ui.NotifyForenameChange(forename))
    }

    @Swift
    fun surnameChanged(surname: String) {
        consumer.proceed(SignUpFeatureInput.Ui.NotifySurnameChange(surname))
    }

    @Swift
    fun emailChanged(email: String) {
        consumer.proceed(SignUpFeatureInput.Ui.NotifyEmailChange(email))
    }

    @Swift
    fun passwordChanged(password: String) {
        consumer.proceed(SignUpFeatureInput.Ui.NotifyPasswordChange(password))
    }

    /**
     * Each password input carries only its own string. passwordConfirmed and
     * confirmPasswordConfirmed send different inputs, so any comparison between the two has to
     * happen wherever both are received.
     */
    @Swift
    fun passwordConfirmed(password: String) {
        consumer.proceed(SignUpFeatureInput.Ui.ValidatePassword(password))
    }

    @Swift
    fun confirmPasswordConfirmed(password: String) {
        consumer.proceed(SignUpFeatureInput.Ui.ValidateConfirmPassword(password))
    }

    @Swift
    fun confirmPasswordChanged(password: String) {
        consumer.proceed(SignUpFeatureInput.Ui.NotifyConfirmPasswordChange(password))
    }

    /**
     * The phone, address, country and postal code methods follow the same Notify/Validate pairing
     * as the name and email fields. The state exposes each of these fields with its own title,
     * value and error.
     */
    @Swift
    fun phoneNumberChanged(phoneNumber: String) {
        consumer.proceed(SignUpFeatureInput.Ui.NotifyPhoneChange(phoneNumber))
    }

    @Swift
    fun phoneNumberConfirmed(phoneNumber: String) {
        consumer.proceed(SignUpFeatureInput.Ui.ValidatePhoneNumber(phoneNumber))
    }

    @Swift
    fun addressChanged(address: String) {
        consumer.proceed(SignUpFeatureInput.Ui.NotifyAddressChange(address))
    }

    @Swift
    fun addressConfirmed(address: String) {
        consumer.proceed(SignUpFeatureInput.Ui.ValidateAddress(address))
    }

    @Swift
    fun countryChanged(country: String) {
        consumer.proceed(SignUpFeatureInput.Ui.NotifyCountryChange(country))
    }

    @Swift
    fun countryConfirmed(country: String) {
        consumer.proceed(SignUpFeatureInput.Ui.ValidateCountry(country))
    }

    @Swift
    fun postalCodeChanged(postalCode: String) {
        consumer.proceed(SignUpFeatureInput.Ui.NotifyPostalCodeChange(postalCode))
    }

    @Swift
    fun postalCodeConfirmed(postalCode: String) {
        consumer.proceed(SignUpFeatureInput.Ui.ValidatePostalCode(postalCode))
    }

    /**
     * The birth date goes in as a Long rather than text, while the state exposes both a formatted
     * birthDateValue string and a nullable dateOfBirthMillis.
     */
    @Swift
    fun birthDateChanged(date: Long) {
        consumer.proceed(SignUpFeatureInput.Ui.NotifyBirthDateChange(date))
    }

    @Swift
    fun birthDateConfirmed(date: Long) {
        consumer.proceed(SignUpFeatureInput.Ui.ValidateBirthDate(date))
    }

    @Swift
    fun signIn() {
        consumer.proceed(SignUpFeatureInput.Ui.SignIn)
    }

    /**
     * The flag is passed on exactly as given, so the same call both sets and clears the terms
     * checkbox. isTCAccepted only reflects the new value in a later snapshot.
     */
    @Swift
    fun acceptTC(accept: Boolean) {
        consumer.proceed(SignUpFeatureInput.Ui.AcceptTC(accept))
    }

    @Swift
    fun openTC() {
        consumer.proceed(SignUpFeatureInput.Ui.OpenTC)
    }

    @Swift
    fun acceptNewsletter(accept: Boolean) {
        consumer.proceed(SignUpFeatureInput.Ui.AcceptNewsletter(accept))
    }

    @Swift
    fun acceptPromotions(accept: Boolean) {
        consumer.proceed(SignUpFeatureInput.Ui.AcceptPromotions(accept))
    }

    /**
     * The when is used as an expression and has no else branch, so it must cover every SocialType.
     * Adding a new type stops this from compiling until the new type is mapped to an input.
     */
    @Swift
    fun signUpSocial(type: SocialType) {
        val event = when (type) {
            SocialType.FACEBOOK -> SignUpFeatureInput.Ui.Social.SignUpWithFacebook
            SocialType.GOOGLE -> SignUpFeatureInput.Ui.Social.SignUpWithGoogle
            SocialType.APPLE -> SignUpFeatureInput.Ui.Social.SignUpWithApple
        }
        consumer.proceed(event)
    }

    /**
     * Google and Facebook results require a non-null email, forename and surname. Only avatarUrl
     * may be null for them.
     */
    @Swift
    fun signUpGoogleFinished(
        email: String,
        forename: String,
        surname: String,
        providerKey: String,
        avatarUrl: String?
    ) {
        consumer.proceed(
            SignUpFeatureInput.Ui.Social.SignUpWithGoogleFinished(
                email = email,
                forename = forename,
                surname = surname,
                providerKey = providerKey,
                avatarUrl = avatarUrl
            )
        )
    }

    /**
     * All three Failed methods send the same SignUpFailed input, differing only in the SocialType
     * tag.
     */
    @Swift
    fun signUpGoogleFailed() {
        consumer.proceed(SignUpFeatureInput.Ui.Social.SignUpFailed(SocialType.GOOGLE))
    }

    @Swift
    fun signUpFacebookFinished(
        email: String,
        forename: String,
        surname: String,
        providerKey: String,
        avatarUrl: String?
    ) {
        consumer.proceed(
            SignUpFeatureInput.Ui.Social.SignUpWithFacebookFinished(
                email = email,
                forename = forename,
                surname = surname,
                providerKey = providerKey,
                avatarUrl = avatarUrl
            )
        )
    }

    @Swift
    fun signUpFacebookFailed() {
        consumer.proceed(SignUpFeatureInput.Ui.Social.SignUpFailed(SocialType.FACEBOOK))
    }

    /**
     * Apple results accept a null email, forename and surname, and only providerKey is required.
     * Whatever receives this input has to handle those missing values.
     */
    @Swift
    fun signUpAppleFinished(
        email: String?,
        forename: String?,
        surname: String?,
        providerKey: String,
        avatarUrl: String?
    ) {
        consumer.proceed(
            SignUpFeatureInput.Ui.Social.SignUpWithAppleFinished(
                email = email,
                forename = forename,
                surname = surname,
                providerKey = providerKey,
                avatarUrl = avatarUrl
            )
        )
    }

    @Swift
    fun signUpAppleFailed() {
        consumer.proceed(SignUpFeatureInput.Ui.Social.SignUpFailed(SocialType.APPLE))
    }

    /**
     * cancelSignUp sends no form data and only signals that sign-up was abandoned.
     */
    @Swift
    fun cancelSignUp() {
        consumer.proceed(SignUpFeatureInput.Ui.CancelSignUp)
    }
}

/*
 * Holds the sign-up form's state: the raw value of each field, the value last validated for it,
 * its validation error, three consent flags and a list of social sign-in types. Instances are
 * immutable, so changes come from data-class copies, and allowSignUp derives the submit gate from
 * the current values.
 */
package origins.clubapp.shared.viewflow.profile.signup

import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.models.SocialType
import origins.clubapp.shared.viewflow.profile.utils.ValidationError

/**
 * Only scene and socials lack defaults, so every construction must supply them.
 */
data class SignUpFeatureState(
    val scene: Scene,
    val forename: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val password: String? = null,
    val confirmPassword: String? = null,
    val lastValidatedForename: String? = null,
    val lastValidatedSurname: String? = null,
    val lastValidatedEmail: String? = null,
    val lastValidatedPassword: String? = null,
    val lastValidatedConfirmPassword: String? = null,
    val forenameError: ValidationError = ValidationError.NONE,
    val surnameError: ValidationError = ValidationError.NONE,
    val emailError: ValidationError = ValidationError.NONE,
    val passwordError: ValidationError = ValidationError.NONE,
    val confirmPasswordError: ValidationError = ValidationError.NONE,
    val phoneNumber: String? = null,
    val lastValidatedPhoneNumber: String? = null,
    val address: String? = null,
    val lastValidatedPostalAddress: String? = null,
    val country: String? = null,
    val lastValidatedPostalCountry: String? = null,
    val birthDate: String? = null,
    val lastValidatedBirthDate: String? = null,
    val postalCode: String? = null,
    val lastValidatedPostalCode: String? = null,
    val phoneNumberError: ValidationError = ValidationError.NONE,
    val addressError: ValidationError = ValidationError.NONE,
    val countryError: ValidationError = ValidationError.NONE,
    val postalCodeError: ValidationError = ValidationError.NONE,
    val birthDateError: ValidationError = ValidationError.NONE,

    val dateOfBirthMillis: Long? = null,

    val acceptedTC: Boolean = false,
    val acceptedNewsletter: Boolean = false,
    val acceptedPromotions: Boolean = false,

    val socials: List<SocialType>
) {

    // A getter, so it is computed again on each read and always reflects the current fields.
    val allowSignUp: Boolean
        get() {
            return !email.isNullOrEmpty()
                    && emailError.isNone()

                    && !password.isNullOrEmpty()
                    && passwordError.isNone()

                    && !confirmPassword.isNullOrEmpty()
                    && confirmPasswordError.isNone()

                    && acceptedTC
        }
}
